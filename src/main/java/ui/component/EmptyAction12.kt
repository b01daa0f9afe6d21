/*
 * Holds a no-argument action that does nothing when invoked.
 */
package ui.component

object EmptyAction12 : Function0<kotlin.Unit> {
    override fun invoke() = Unit
}
