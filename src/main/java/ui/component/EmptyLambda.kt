package ui.component

/** Parameterless no-op callback. */
class EmptyLambda : Function0<Unit> {
    /**
     * Does nothing; used where a parameterless callback is required.
     */
    override fun invoke() {}
}
