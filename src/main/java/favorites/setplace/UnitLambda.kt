/*
 * Shared no-op callback: invoking it does nothing and returns Unit.
 */
package favorites.setplace

internal object UnitLambda : () -> Unit {
    override fun invoke() = Unit
}
