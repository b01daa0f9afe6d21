/*
 * Singleton no-argument callback whose invoke does nothing at all.
 */
package routesearch

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
