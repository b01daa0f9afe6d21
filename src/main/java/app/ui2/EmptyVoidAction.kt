/*
 * Another no-op callback, behaving exactly like EmptyUnitAction when invoked.
 */
package app.ui2

object EmptyVoidAction : () -> Unit {
    override fun invoke() = Unit
}
