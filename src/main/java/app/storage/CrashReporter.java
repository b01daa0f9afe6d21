package app.storage;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Reports caught errors as non-fatal crashes.
 */
public final class CrashReporter {
    private CrashReporter() {
    }

    /** Records the throwable with Crashlytics; where Firebase is not started it is only logged. */
    public static void report(Throwable throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (IllegalStateException firebaseNotStarted) {
            Log.w("CrashReporter", throwable);
        }
    }

    /** The callers name the same report record, recordException and reportException too. */
    public static void record(Throwable throwable) {
        report(throwable);
    }

    public static void recordException(Throwable throwable) {
        report(throwable);
    }

    public static void reportException(Throwable throwable) {
        report(throwable);
    }
}
