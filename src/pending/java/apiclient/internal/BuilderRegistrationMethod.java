/*
 * A RegistrationMethod whose remote register call is builder.registerCall, which
 * RegisterOrUnregisterTask invokes.
 */
package apiclient.internal;

public final class BuilderRegistrationMethod extends RegistrationMethod {
    public final RegistrationBuilder builder;

    public BuilderRegistrationMethod(RegistrationBuilder registrationBuilder, ListenerHolder listenerHolder, int i) {
        super(listenerHolder, i);
        this.builder = registrationBuilder;
    }
}
