/*
 * Action that does nothing when invoked, for parameters that require a callback.
 */
package ui.component

object EmptyUnitAction : () -> Unit {
    override fun invoke() = Unit
}
