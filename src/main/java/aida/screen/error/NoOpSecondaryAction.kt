/*
 * Callable object that does nothing, used as the default request action.
 */
package aida.screen.error

internal data object NoOpSecondaryAction : () -> Unit {
    override fun invoke() {}
}
