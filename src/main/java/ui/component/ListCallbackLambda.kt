package ui.component

/** No-op callback taking a list. */
class ListCallbackLambda : Function1<List<Any>, Unit> {
    /**
     * Ignores the list; fills a slot that requires a list callback.
     */
    override fun invoke(it: List<Any>) {}
}
