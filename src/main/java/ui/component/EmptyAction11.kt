/*
 * Shared no-op action for places that require a callback but have nothing to do.
 */
package ui.component

object EmptyAction11 : Function0<Unit> {
    override fun invoke() {}
}
