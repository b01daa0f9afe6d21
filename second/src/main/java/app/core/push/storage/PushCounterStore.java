package app.core.push.storage;

/**
 * The counters of push messages, kept in the "push" storage under these keys; code reading or
 * writing them holds the lock of this class.
 */
public final class PushCounterStore {

    public static final String STORAGE = "push";
    public static final String TOTAL_EVENT_COUNT = "TOTAL_EVENT_COUNT";
    public static final String TOTAL_NEW_EVENT_COUNT = "TOTAL_NEW_EVENT_COUNT";

    private PushCounterStore() {
    }
}
