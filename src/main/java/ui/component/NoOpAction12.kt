/*
 * Shared stateless callback that does nothing and returns Unit when invoked.
 */
package ui.component

/** No-op action. */
internal object NoOpAction12 : () -> Unit {
    override fun invoke() = Unit
}
