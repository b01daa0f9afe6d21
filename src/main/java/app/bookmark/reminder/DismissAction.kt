/*
 * Takes no arguments and does nothing when invoked, returning Unit.
 */
package app.bookmark.reminder

internal object DismissAction : Function0<Unit> {
    override fun invoke() = Unit
}
