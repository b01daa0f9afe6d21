/*
 * Receives Firebase Cloud Messaging callbacks and keeps the CPU awake while they are handled.
 * Incoming message data goes to PushMessageHandler, whose completion callback releases the message
 * wake lock, and a new token is stored through PushRegistrationHandler. Each callback lazily
 * creates its own partial wake lock and acquires it with a timeout, so a handler that never
 * reports back cannot hold the device awake indefinitely.
 */
package de.talnolor.firebase.messaging;

import android.content.Context;
import android.os.PowerManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import common.app.context.AppContextWrapper;

import de.talnolor.notification.messaging.PushMessageHandler;
import de.talnolor.notification.messaging.PushMessageProcessingListener;
import de.talnolor.notification.registration.PushRegistrationHandler;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * google service for firebase cloud messaging
 */
public class MessagingService extends FirebaseMessagingService {

    /**
     * Upper bound for each wake lock hold: 60 seconds, i.e. 60000 ms, after which the system drops
     * the lock by itself.
     */
    public static final long wakeLockTimeoutMs = TimeUnit.SECONDS.toMillis(60);

    public PowerManager.WakeLock messageWakeLock;
    public PowerManager.WakeLock tokenWakeLock;

    /**
     * PushMessageHandler calls this back when processing ends either way. The isHeld check avoids
     * releasing a lock the timeout already dropped, which WakeLock.release rejects with an
     * exception.
     */
    public class WakeLockReleaser implements PushMessageProcessingListener {

        @Override
        public void onSuccess() {
            if (messageWakeLock.isHeld()) {
                messageWakeLock.release();
            }
        }

        @Override
        public void onError() {
            if (messageWakeLock.isHeld()) {
                messageWakeLock.release();
            }
        }
    }

    public final PowerManager.WakeLock createWakeLock() {
        Context context = getApplicationContext();
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, MessagingService.class.getName());
    }

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context before the service uses it, so the getBaseContext value passed to
        // both handlers below is the wrapped one.
        super.attachBaseContext(AppContextWrapper.wrap(base));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (messageWakeLock == null) {
            messageWakeLock = createWakeLock();
        }
        messageWakeLock.acquire(wakeLockTimeoutMs);

        Map<String, String> params = remoteMessage.getData();

        new PushMessageHandler(getBaseContext(), new WakeLockReleaser()).onMessage(params);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        if (tokenWakeLock == null) {
            tokenWakeLock = createWakeLock();
        }
        tokenWakeLock.acquire(wakeLockTimeoutMs);

        PushRegistrationHandler.getInstance().setRegistrationId(getBaseContext(), token);

        // The lock covers only the synchronous registration call above and is released as soon as
        // it returns.
        tokenWakeLock.release();
    }
}
