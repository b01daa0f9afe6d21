/*
 * Declares one shared timeout signal, a SignalException subtype instance.
 */
package app.token;

public final class TimeoutSignal extends SignalException {
    public static final TimeoutSignal instance = new TimeoutSignal();
}
