/*
 * Callback for Boolean events that ignores its argument and does nothing.
 */
package ui.component

private object IgnoreBooleanCallback : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
    }
}
