package app.route.result

/**
 * Shared empty action; being a data object, every use is the same instance.
 */
data object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
