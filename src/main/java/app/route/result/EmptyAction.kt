package app.route.result

/**
 * Action that does nothing.
 * Empty action usable wherever a non-null callback is required.
 */
data object EmptyAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
