package app.core.utils;

/**
 * The one lock that parts of the app which touch the same shared state (menus, stores) hold while
 * they set up, so that they never do so at the same time.
 */
public final class SharedLock {

    private static final SharedLock INSTANCE = new SharedLock();

    private SharedLock() {
    }

    public static SharedLock getInstance() {
        return INSTANCE;
    }
}
