/*
 * Accepts a MapState and ignores it; an empty state callback.
 */
package app.map.ui

public object NoOpStateHandler : Function1<MapState, Unit> {
    public override fun invoke(state: MapState) {
        return
    }
}
