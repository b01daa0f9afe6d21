package app.route.result

/**
 * Empty callback; a single shared instance.
 */
data object EmptyCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
