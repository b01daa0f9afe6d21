package ui.component

/**
 * Callback that does nothing, for use where an action is required.
 * Callback that does nothing.
 */
object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
