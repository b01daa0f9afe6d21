package app.core.util;

/**
 * Runs code on the main thread.
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static void runOnUiThread(Runnable task) {
        AppFlags.runOnUiThread(task);
    }
}
