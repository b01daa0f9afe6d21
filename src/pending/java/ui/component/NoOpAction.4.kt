package ui.component

/**
 * Shared do-nothing callback for places that need a () -> Unit but have no action.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
