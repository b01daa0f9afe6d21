/*
 * Singleton MapLoadState value shared as LoadingState.INSTANCE, carrying no data.
 */
package app.map.ui;

public final class LoadingState extends MapLoadState {
	public static final LoadingState INSTANCE = new LoadingState();
}
