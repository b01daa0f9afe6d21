/*
 * Declares one shared abort signal, a SignalException subtype instance.
 */
package app.token;

public final class AbortSignal extends SignalException {
    public static final AbortSignal instance = new AbortSignal();
}
