/*
 * Accepts an Int index, discards it, and does nothing else.
 */
package app.bookmark.reminder

internal object IntIgnoringCallback : Function1<Int, Unit> {
    override fun invoke(index: Int) = Unit
}
