/*
 * Shared no-argument callback that does nothing when it is invoked.
 */
package app.route.detail

object EmptyLambda : () -> Unit {
    override fun invoke() {}
}
