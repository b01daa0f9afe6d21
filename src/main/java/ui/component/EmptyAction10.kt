/*
 * Stateless no-argument action; invoking it has no effect.
 */
package ui.component

object EmptyAction10 : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
