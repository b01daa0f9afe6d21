package app.notification2;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.viewmodel.j_2;

public abstract class InjectingMessagingService extends FirebaseMessagingService implements s4.b_2 {

    public volatile j_2 last;

    public final Object lock = new Object();
    public boolean onFirst = false;

    /**
     * Double-checked lazy creation: last is volatile, so the component is built at most once even
     * under concurrent calls.
     */
    @Override // s4.b_2
    public final Object d() {
        if (last == null) {
            synchronized (lock) {
                if (last == null) {
                    last = new j_2(this);
                }
            }
        }
        return last.d();
    }

    @Override // android.app.Service
    public final void onCreate() {
        // Guard makes the injection step run once even if onCreate is entered again.
        if (!onFirst) {
            onFirst = true;
            ApiKey component = (ApiKey) d();
            de.zenbetro.info.notification.FirebaseMessagingService service = (de.zenbetro.info.notification.FirebaseMessagingService) this;
            component.getClass();
        }
        super.onCreate();
    }
}
