package app.common.ticketing;

/**
 * Hears whether a value was deleted from the customer storage of a ticketing library.
 */
public interface DeleteStorageCallback {

    default void onDeleted() {
    }

    default void onError(String message) {
    }
}
