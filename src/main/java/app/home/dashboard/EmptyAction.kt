/*
 * Shared no-argument callback that does nothing, used as a placeholder action.
 */
package app.home.dashboard

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
