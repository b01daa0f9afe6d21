/*
 * Singleton MapLoadState value shared as IdleState.INSTANCE, carrying no data.
 */
package app.map.ui;

public final class IdleState extends MapLoadState {
	public static final IdleState INSTANCE = new IdleState();
}
