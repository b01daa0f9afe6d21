/*
 * A shared no-argument callback whose invoke does nothing at all.
 */
package ui.component

object UnitLambda : Function0<Unit> {
    override fun invoke() {
    }
}
