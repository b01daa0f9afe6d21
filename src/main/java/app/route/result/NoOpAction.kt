package app.route.result

/**
 * Does nothing when invoked.
 * Shared empty action; being a data object, every use is the same instance.
 */
data object NoOpAction : () -> Unit {
    override fun invoke() {
        // No action
        // no-op
    }
}
