package app.ui2

/** No-op action. */
object NoOpActionFourth : () -> Unit {
    /**
     * Shared singleton, so every use passes the same instance.
     */
    override fun invoke() {}
}
