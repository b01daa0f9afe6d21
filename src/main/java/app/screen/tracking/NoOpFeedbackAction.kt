/*
 * Callback that ignores every call; Content's default feedback-click action.
 */
package app.screen.tracking

object NoOpFeedbackAction : () -> Unit {
    override fun invoke() {
        // Noop
    }
}
