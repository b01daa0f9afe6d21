/*
 * Callback that ignores every call; Content's default back-click action.
 */
package app.screen.tracking

object NoOpAction : () -> Unit {
    override fun invoke() {
        // Noop
    }
}
