/*
 * Base class for the app's Firebase messaging service. It creates its Hilt component lazily and
 * injects the service once in onCreate, before the Firebase base class runs its own setup.
 */
package app.notification2;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.viewmodel.SingletonComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectingMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {

    public volatile SingletonComponentManager last;

    public final Object lock = new Object();
    public boolean onFirst = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the lock keeps two threads from each building one.
        if (last == null) {
            synchronized (lock) {
                if (last == null) {
                    last = new SingletonComponentManager(this);
                }
            }
        }
        return last.generatedComponent();
    }

    @Override // android.app.Service
    public final void onCreate() {
        if (!onFirst) {
            onFirst = true;
            // Because of this cast, only the concrete messaging service class can extend this
            // base; any other subclass fails here with ClassCastException.
            ApiKey component = (ApiKey) generatedComponent();
            de.zenbetro.info.notification.FirebaseMessagingService service = (de.zenbetro.info.notification.FirebaseMessagingService) this;
            component.injectFirebaseMessagingService(service);
        }
        super.onCreate();
    }
}
