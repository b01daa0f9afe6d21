/*
 * Singleton state with no data; the tracking composable treats it as having no schedules.
 */
package app.route.result;

public final class Loading extends RouteResultState {
    public static final Loading instance;

    static {
        instance = new Loading();
    }
}
