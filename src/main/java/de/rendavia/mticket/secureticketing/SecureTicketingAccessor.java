package de.rendavia.mticket.secureticketing;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Access to the secure-element ticketing of backends that have it: the element's client and
 * device identifiers. The secure element's SDK is not part of this build (not served), so the
 * accessor reports it not available: purchases then send no device identifier and the debug
 * screen shows the SDK as missing.
 */
public final class SecureTicketingAccessor {

    /** Told when the secure element became available or went away. */
    public interface SecureTicketingListener {
        default void onSecureTicketingChanged(boolean available) {
        }
    }

    private static SecureTicketingAccessor instance;

    private final CopyOnWriteArraySet<SecureTicketingListener> listeners = new CopyOnWriteArraySet<>();

    private SecureTicketingAccessor() {
    }

    public static synchronized SecureTicketingAccessor getInstance(Context context) {
        if (instance == null) {
            instance = new SecureTicketingAccessor();
        }
        return instance;
    }

    public static SecureTicketingAccessor getAccessor(Context context) {
        return getInstance(context);
    }

    public static void initialize(Context context) {
        getInstance(context);
    }

    public boolean isInitialized() {
        return false;
    }

    public boolean isAvailable() {
        return false;
    }

    public String getClientId() {
        return null;
    }

    public String getDeviceIdentifier() {
        return null;
    }

    public void addListener(SecureTicketingListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SecureTicketingListener listener) {
        listeners.remove(listener);
    }
}
