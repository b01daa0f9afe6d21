/*
 * Declares one shared cancel signal, a SignalException subtype instance.
 */
package app.token;

public final class CancelSignal extends SignalException {
    public static final CancelSignal instance = new CancelSignal();
}
