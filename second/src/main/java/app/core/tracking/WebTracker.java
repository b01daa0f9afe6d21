package app.core.tracking;

import android.app.Activity;

import java.util.Map;

/**
 * A configured tracker as the app's tracking entry point (Webbug) calls it: with the app's own
 * screen and event names and their parameters.
 */
public interface WebTracker {

    void startSession();

    void endSession();

    void trackScreen(Activity activity, String name, Map<String, String> params);

    void trackEvent(String name, Map<String, String> params);

    void trackExternalScreen(Activity activity, String name, String title, Map<String, String> params);

    void trackExternalEvent(String name, String action, Map<String, String> params);
}
