/*
 * A list callback that accepts any list and ignores it.
 */
package ui.component

object EmptyListConsumer : (List<Any?>) -> Unit {
    override fun invoke(data: List<Any?>) { }
}
