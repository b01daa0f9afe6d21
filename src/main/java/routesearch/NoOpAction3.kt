/*
 * Does nothing when called, standing in for a callback with no arguments.
 */
package routesearch

internal object NoOpAction3 : () -> Unit {
    override fun invoke() {
    }
}
