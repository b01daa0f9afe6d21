package de.rendavia.mticket.common;

/**
 * Told that the state of a shop message changed (shown, dismissed).
 */
public interface MessageUpdateListener {

    void onMessageUpdated(long messageId);
}
