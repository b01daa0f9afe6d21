package location

/**
 * A callback that does nothing.
 */
object UnitResultLambda : () -> Unit {
    /**
     * Used where a callback is required but no action is wanted.
     */
    override fun invoke() {}
}
