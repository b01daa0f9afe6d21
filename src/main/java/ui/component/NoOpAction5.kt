package ui.component

/**
 * A singleton no-argument callback whose invoke has no effect.
 */
object NoOpAction5 : () -> Unit {
    override fun invoke() {}
}
