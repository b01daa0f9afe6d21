/*
 * An unregistration whose remote call is builder.unregisterCall, invoked when
 * RegisterOrUnregisterTask removes the listener.
 */
package apiclient.internal;

public final class BuilderUnregistration extends ListenerUnregistration {
    public final RegistrationBuilder builder;

    public BuilderUnregistration(RegistrationBuilder registrationBuilder, ListenerKey listenerKey) {
        super(listenerKey);
        this.builder = registrationBuilder;
    }
}
