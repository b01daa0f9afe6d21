/*
 * Singleton (String) -> Unit callback that discards the given text without effect.
 */
package routesearch

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(value: String) {}
}
