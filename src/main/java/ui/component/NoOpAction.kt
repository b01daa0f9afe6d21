package ui.component

/**
 * Shared callback that does nothing, for places that need a () -> Unit.
 * Parameterless callback that does nothing, for use as a default.
 * Shared do-nothing callback for places that need a () -> Unit but have no action.
 * Action that does nothing, for callers that need a non-null callback.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
