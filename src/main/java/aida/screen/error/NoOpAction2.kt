/*
 * Callable object that does nothing, used as the default close action.
 */
package aida.screen.error

internal data object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
