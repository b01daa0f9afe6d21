package app.favorites

/** No-op boolean callback. */
internal object NoOpBooleanAction : (Boolean) -> Unit {
    /**
     * Ignores the dragging flag, so drag state changes do nothing.
     */
    override fun invoke(dragging: Boolean) { }
}
