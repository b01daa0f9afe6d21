/*
 * String callback that ignores its argument and does nothing, for use as a no-op handler.
 */
package ui.component

object EmptyStringHandler : (String) -> Unit {
    override fun invoke(link: String) = Unit
}
