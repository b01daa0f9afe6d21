package app.route.result

/**
 * Does nothing when invoked.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // No action
    }
}
