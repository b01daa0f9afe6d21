/*
 * No-op callback: invoking it does nothing and returns Unit.
 */
package app.ui2

object EmptyUnitAction : () -> Unit {
    override fun invoke() = Unit
}
