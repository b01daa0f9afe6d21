package ui.component

/**
 * Callback that does nothing, for use where an action is required.
 */
object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
