/*
 * Callback that ignores every call; Content's default question-click action.
 */
package app.screen.tracking

object NoOpFurtherAction : () -> Unit {
    override fun invoke() {
        // Noop
    }
}
