/*
 * Shared no-argument action with an empty body, for callers that need a callback.
 */
package ui.component

object NoOpActionAlt : () -> Unit {
    override fun invoke() {}
}
