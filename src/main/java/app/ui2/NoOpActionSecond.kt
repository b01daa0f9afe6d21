package app.ui2

/** No-op action. */
object NoOpActionSecond : () -> Unit {
    /**
     * Shared singleton, so every use passes the same instance.
     */
    override fun invoke() {}
}
