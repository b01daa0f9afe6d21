package ui.component

/**
 * A no operation implementation.
 */
object NoOpLambda2 : (FilterState) -> Unit {
    /**
     * This ignores the filter state, so it can be used as a default callback.
     */
    override fun invoke(results: FilterState) {}
}
