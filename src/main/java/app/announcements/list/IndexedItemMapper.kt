package app.announcements.list

/** Maps a list index to the callback's result for the element at that index. */
class IndexedItemMapper(
	private val list: List<Any?>,
	private val kind: Int,
	private val callback: (Any?) -> Any?,
) : (Int) -> Any? {

	override fun invoke(index: Int): Any? {
		// Throws IndexOutOfBoundsException for an index outside the list.
		return callback(list[index])
	}
}
