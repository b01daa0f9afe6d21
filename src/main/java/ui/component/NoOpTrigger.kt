/*
 * Action that returns Unit and does nothing, for required callback parameters.
 */
package ui.component

object NoOpTrigger : () -> Unit {
    override fun invoke() = Unit
}
