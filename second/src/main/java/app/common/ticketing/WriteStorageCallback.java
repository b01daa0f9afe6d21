package app.common.ticketing;

/**
 * Hears whether a value was written to the customer storage of a ticketing library.
 */
public interface WriteStorageCallback {

    default void onWritten() {
    }

    default void onError(String message) {
    }
}
