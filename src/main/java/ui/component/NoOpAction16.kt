/*
 * Shared no-argument action that does nothing when invoked.
 */
package ui.component

object NoOpAction16 : () -> Unit {
    override fun invoke() {}
}
