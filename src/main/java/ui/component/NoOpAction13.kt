/*
 * Zero-argument callback that does nothing, usable wherever an action is required.
 */
package ui.component

object NoOpAction13 : () -> Unit {
    override fun invoke() = Unit
}
