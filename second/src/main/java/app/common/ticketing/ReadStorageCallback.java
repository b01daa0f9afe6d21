package app.common.ticketing;

/**
 * Receives a value read from the customer storage of a ticketing library, or the failure.
 */
public interface ReadStorageCallback {

    default void onRead(String value) {
    }

    default void onError(String message) {
    }
}
