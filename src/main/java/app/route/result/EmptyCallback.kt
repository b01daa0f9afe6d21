package app.route.result

/**
 * Callback that does nothing.
 * Empty callback; a single shared instance.
 */
data object EmptyCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
