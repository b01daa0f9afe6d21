/*
 * Boolean callback that ignores the toggled value and does nothing.
 */
package ui.component

object IgnoreBoolean : Function1<Boolean, Unit> {
    override fun invoke(toggled: Boolean) = Unit
}
