/*
 * Shared no-argument callback that does nothing, for () -> Unit parameters.
 */
package ui.component

object UnitLambda5 : () -> Unit {
    override fun invoke() = Unit
}
