package ui.component

/**
 * No-op action, used where a click handler is required but no reaction is wanted.
 */
private object EmptyAction : () -> Unit {

    override fun invoke() {
    }
}
