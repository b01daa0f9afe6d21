/*
 * Singleton (Boolean) -> Unit callback that ignores its argument and does nothing.
 */
package routesearch

internal object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
