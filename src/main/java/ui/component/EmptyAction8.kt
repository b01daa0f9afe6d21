/*
 * Callback that does nothing when invoked, for parameters requiring a () -> Unit.
 */
package ui.component

object EmptyAction8 : () -> Unit {
    override fun invoke() = Unit
}
