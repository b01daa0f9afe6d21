/*
 * Callback that does nothing and returns Unit, for Function0 parameters.
 */
package app.ui2

object NoOpAction : Function0<Unit> {

    override operator fun invoke() = Unit
}
