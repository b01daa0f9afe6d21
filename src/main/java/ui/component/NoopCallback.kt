/*
 * A second singleton () -> Unit whose invoke does nothing, for callers that need an empty handler.
 */
package ui.component

object NoopCallback : () -> Unit {
    override fun invoke() {
        /* no-op */
    }
}
