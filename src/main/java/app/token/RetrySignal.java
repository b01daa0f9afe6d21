/*
 * Declares one shared retry signal, a SignalException subtype instance.
 */
package app.token;

public final class RetrySignal extends SignalException {
    public static final RetrySignal instance = new RetrySignal();
}
