/*
 * Shared no-argument callback that has no effect when invoked.
 */
package ui.component

object NoOpCallback5 : () -> Unit {
    override fun invoke() {}
}
