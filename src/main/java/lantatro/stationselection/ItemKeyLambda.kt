/*
 * Maps a lazy-list index to a key by passing the index and its item to keyOf.
 */
package lantatro.stationselection

internal class ItemKeyLambda(
    private val items: List<Any?>,
    private val variant: Int,
    private val keyOf: (Int, Any?) -> Any,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(index, items[index])
}
