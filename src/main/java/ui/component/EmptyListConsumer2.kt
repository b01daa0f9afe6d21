/*
 * Shared callback that accepts a list of any element type and ignores it.
 */
package ui.component

object EmptyListConsumer2 : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {}
}
