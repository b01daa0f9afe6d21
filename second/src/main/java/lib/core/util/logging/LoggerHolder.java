package lib.core.util.logging;

/**
 * The app's one {@link Logger}, set once at start.
 */
public final class LoggerHolder {

    private LoggerHolder() {
    }

    public static Logger logger;
}
