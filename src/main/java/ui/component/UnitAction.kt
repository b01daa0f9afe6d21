/*
 * A shared no-op action: invoking it does nothing and returns Unit.
 */
package ui.component

object UnitAction : Function0<Unit> {
    override operator fun invoke() = Unit
}
