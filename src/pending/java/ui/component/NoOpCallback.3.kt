package ui.component

/**
 * Callback that does nothing.
 */
object NoOpCallback : Function0<Unit> {
    override fun invoke() {}
}
