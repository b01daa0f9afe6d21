/*
 * Registration base holding the listener holder and request code; every instance allows
 * auto-resolve and declares null features.
 */
package apiclient.internal;

import features.ApiFeature;

public abstract class RegistrationMethod {
    public final ListenerHolder listenerHolder;
    public final boolean allowAutoResolve = true;
    public final int requestCode;
    public final ApiFeature[] features = null;

    public RegistrationMethod(ListenerHolder listenerHolder, int i) {
        this.listenerHolder = listenerHolder;
        this.requestCode = i;
    }
}
