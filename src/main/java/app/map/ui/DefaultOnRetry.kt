/*
 * Supplies a retry callback that does nothing and serves as MapboxMap's default.
 */
package app.map.ui

internal object DefaultOnRetry : () -> Unit {
    override fun invoke() {
    }
}
