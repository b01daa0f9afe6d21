/*
 * Singleton MapState under which location updates recentre the camera.
 */
package app.map.ui;

public final class FollowMode extends MapState {
	public static final FollowMode INSTANCE = new FollowMode();
}
