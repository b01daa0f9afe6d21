package routesearch

/**
 * No-op lambda for boolean callback.
 */
object NoOpBooleanCallback2 : Function1<Boolean, Unit> {
    /**
     * Accepts any value and does nothing.
     */
    override fun invoke(p1: Boolean) {}
}
