package app.aida.detail

/**
 * An action that does nothing.
 */
object EmptyAction : () -> Unit {
    /**
     * Used where a () -> Unit is needed and nothing should happen.
     */
    override operator fun invoke() {
        // Intentionally left blank because this action does nothing.
    }
}
