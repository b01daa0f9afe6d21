package app.route.result

/** No-op callback. */
@Suppress("unused")
object EmptyUnitAction : () -> Unit {
    /**
     * Stands in where a callback is required but nothing should happen.
     */
    override fun invoke() {
        // No-op
    }
}
