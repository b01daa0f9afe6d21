/*
 * Singleton callback that accepts a LocationUnavailableState and ignores it.
 */
package app.departure

internal object NoOpItemLambda : (LocationUnavailableState) -> Unit {
    override fun invoke(p1: LocationUnavailableState) = Unit
}
