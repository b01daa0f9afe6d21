/*
 * Stored per listener key: the registration, the unregistration that undoes it, and a completion
 * Runnable.
 */
package apiclient.internal;

public final class RegistrationRequest {
    public final Runnable completion;
    public final ListenerUnregistration unregistration;
    public final RegistrationMethod registration;

    public RegistrationRequest(RegistrationMethod registration, ListenerUnregistration unregistration, Runnable completion) {
        this.registration = registration;
        this.unregistration = unregistration;
        this.completion = completion;
    }
}
