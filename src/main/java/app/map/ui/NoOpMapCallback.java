/*
 * Singleton MapState that MapMoveListener and MapLaunchedEffect pass to onMapStateChange.
 */
package app.map.ui;

public final class NoOpMapCallback extends MapState {
	public static final NoOpMapCallback INSTANCE = new NoOpMapCallback();
}
