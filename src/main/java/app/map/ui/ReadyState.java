/*
 * Singleton MapLoadState value shared as ReadyState.INSTANCE, carrying no data.
 */
package app.map.ui;

public final class ReadyState extends MapLoadState {
	public static final ReadyState INSTANCE = new ReadyState();
}
