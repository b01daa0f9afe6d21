/*
 * Mutable collector for the register and unregister calls, the listener holder and the request
 * code.
 */
package apiclient.internal;

public final class RegistrationBuilder {
    public RemoteCall registerCall;
    public ListenerHolder listenerHolder;
    public RemoteCall unregisterCall;
    public int requestCode;
}
