package ui.component

/**
 * Shared callback that does nothing, for places that need a () -> Unit.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
