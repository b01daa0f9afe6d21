/*
 * Shared no-op () -> Unit callback; invoking it does nothing.
 */
package ui.component

object NoOpAction18 : () -> Unit {
    override fun invoke() {}
}
