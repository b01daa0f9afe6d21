package de.rendavia.mticket.sharedprefs;

/**
 * Callback receiving a boolean result.
 */
public interface BooleanCallback {
    /**
     * Receives one boolean outcome; the interface does not say on which thread it is called.
     */
    void onResult(boolean result);
}
