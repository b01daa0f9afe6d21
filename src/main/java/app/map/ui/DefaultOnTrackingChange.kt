/*
 * Supplies a tracking-change callback that ignores the state and serves as MapboxMap's default.
 */
package app.map.ui

internal object DefaultOnTrackingChange : (MapState) -> Unit {
    override fun invoke(it: MapState) {
    }
}
