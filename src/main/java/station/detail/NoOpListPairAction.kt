package station.detail

/** List pair action that does nothing. */
object NoOpListPairAction : (List<Any>, List<Any>) -> Unit {
    /**
     * Used where a callback taking two lists is required but no reaction is wanted.
     */
    override fun invoke(p1: List<Any>, p2: List<Any>) {}
}
