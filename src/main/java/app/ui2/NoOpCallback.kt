/*
 * Placeholder Function0 that returns Unit and has no side effect.
 */
package app.ui2

object NoOpCallback : Function0<Unit> {

    override operator fun invoke() = Unit
}
