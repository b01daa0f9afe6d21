package ui.component

/**
 * No-op action, used where a click handler is required but no reaction is wanted.
 * Shared no-op callback for places that need a click handler but do nothing.
 */
object EmptyAction : () -> Unit {

    override fun invoke() {
    }
}
