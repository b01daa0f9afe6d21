/*
 * Accepts an Int value, ignores it, and returns Unit with no effect.
 */
package app.bookmark.reminder

internal object NoOpIntCallback : Function1<Int, Unit> {
    override fun invoke(value: Int) = Unit
}
