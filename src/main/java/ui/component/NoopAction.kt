/*
 * A shared singleton whose invoke does nothing, usable wherever a () -> Unit is required.
 */
package ui.component

object NoopAction : () -> Unit {
    override fun invoke() {
        /* no-op */
    }
}
