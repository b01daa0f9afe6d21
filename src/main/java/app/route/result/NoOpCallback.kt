package app.route.result

/**
 * Callback that does nothing when called.
 */
data object NoOpCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
