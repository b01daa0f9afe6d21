/*
 * Invoking this parameterless object has no effect and returns Unit.
 */
package app.bookmark.reminder

internal object NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
