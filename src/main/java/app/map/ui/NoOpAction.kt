package app.map.ui

/**
 * A parameterless action that does nothing when invoked.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
