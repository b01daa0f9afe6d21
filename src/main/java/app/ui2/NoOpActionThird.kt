package app.ui2

/** No-op action. */
object NoOpActionThird : () -> Unit {
    /**
     * Shared singleton, so every use passes the same instance.
     */
    override fun invoke() {}
}
