package app.notification2;

/**
 * The push service's injector: the service component that InjectingMessagingService gets from its
 * component manager implements it and fills the service's injected members (it has none of its own).
 */
public interface ApiKey {
    void injectFirebaseMessagingService(de.zenbetro.info.notification.FirebaseMessagingService service);
}
