/*
 * A shared callback that does nothing, used as showScreen's default onAction.
 */
package aida.screen.error

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
