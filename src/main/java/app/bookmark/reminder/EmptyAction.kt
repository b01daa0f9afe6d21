/*
 * A parameterless action whose invocation has no effect and returns Unit.
 */
package app.bookmark.reminder

internal object EmptyAction : Function0<Unit> {
    override fun invoke() = Unit
}
