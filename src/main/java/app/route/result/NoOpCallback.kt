package app.route.result

/**
 * Callback that does nothing when called.
 * Stateless callback that ignores every call, for use wherever a () -> Unit is required.
 */
data object NoOpCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
