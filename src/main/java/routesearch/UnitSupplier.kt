/*
 * A singleton no-argument callback whose invoke body is empty and returns Unit.
 */
package routesearch

internal object UnitSupplier : () -> Unit {
    override fun invoke() {
    }
}
