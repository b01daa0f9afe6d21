package crashreport;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's handler of uncaught exceptions: its reporters note the crash, then the handler that
 * was in place before (the system's) ends the app as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final List<CrashReporter> reporters = new ArrayList<>();
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        for (CrashReporter reporter : reporters) {
            try {
                reporter.report(thread, throwable);
            } catch (RuntimeException ignored) {
                // a failing reporter must not hide the crash
            }
        }
        if (previous != null && !(previous instanceof CrashHandler)) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
