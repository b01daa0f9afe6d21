/*
 * Shared no-argument action that does nothing when invoked.
 */
package ui.component

object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
