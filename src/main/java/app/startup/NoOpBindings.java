package app.startup;

import app.notification2.ApiKey;

/**
 * The push service's component: it injects nothing, as the service has no injected members.
 */
public final class NoOpBindings implements
        dagger.hilt.internal.GeneratedComponent,
        ApiKey {
    @Override
    public void injectFirebaseMessagingService(de.zenbetro.info.notification.FirebaseMessagingService service) {
    }
}
