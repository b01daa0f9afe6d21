package app.ticket.ui

/**
 * Default no-argument action that does nothing when invoked.
 */
class EmptyAction : () -> Unit {

    override fun invoke() {
        // Default action: does nothing
    }
}
