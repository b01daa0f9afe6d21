/*
 * Shared no-argument callback that does nothing when invoked and returns Unit.
 */
package app.route.detail

object UnitLambda : Function0<Unit> {
    override fun invoke() {
    }
}
