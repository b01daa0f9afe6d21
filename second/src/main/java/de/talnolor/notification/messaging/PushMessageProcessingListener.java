package de.talnolor.notification.messaging;

/**
 * Told once when the app finished handling a push message: {@link #onSuccess()} when it was
 * shown (and its subscription loaded), {@link #onError()} when it was not handled.
 */
public interface PushMessageProcessingListener {

    void onSuccess();

    void onError();
}
