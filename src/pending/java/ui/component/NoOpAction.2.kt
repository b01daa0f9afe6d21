package ui.component

/**
 * Parameterless callback that does nothing, for use as a default.
 */
public object NoOpAction : Function0<Unit> {
    override fun invoke(): Unit {
    }
}
