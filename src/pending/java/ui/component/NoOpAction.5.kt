package ui.component

/**
 * Action that does nothing, for callers that need a non-null callback.
 */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
