/*
 * Singleton no-argument callback with an empty body; invoking it has no effect.
 */
package routesearch

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
