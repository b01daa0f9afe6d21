/*
 * A shared no-argument callback whose invoke body does nothing at all.
 */
package routesearch

internal object NoOpSupplier : () -> Unit {
    override fun invoke() {
    }
}
