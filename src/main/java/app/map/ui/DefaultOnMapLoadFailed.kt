/*
 * Supplies a load-failure callback that does nothing and serves as MapboxMap's default.
 */
package app.map.ui

internal object DefaultOnMapLoadFailed : () -> Unit {
    override fun invoke() {
    }
}
