/*
 * A shared callback that takes no arguments and does nothing, for places that need a handler but
 * no action.
 */
package ui.component

object NoOpHandler : () -> Unit {
    override fun invoke() = Unit
}
