/*
 * Pairs a builder-based registration with its matching unregistration so both travel as one value.
 */
package apiclient.internal;

public final class RegistrationPair {
    public final RegistrationMethod registration;
    public final ListenerUnregistration unregistration;

    public RegistrationPair(BuilderRegistrationMethod builderRegistrationMethod, BuilderUnregistration builderUnregistration) {
        this.registration = builderRegistrationMethod;
        this.unregistration = builderUnregistration;
    }
}
