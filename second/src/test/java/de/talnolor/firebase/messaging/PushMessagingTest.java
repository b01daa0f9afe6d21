/*
 * Tests of push messaging against an HciStubServer that is started once for the class and passed
 * to the app through a system property. A MessagingService is built with Robolectric, and its
 * onNewToken and onMessageReceived are called directly. The tests then check the user id kept by
 * PushUtils, the registration flag, the users and channel addresses the server holds, the
 * notifications in the shadow NotificationManager, and the local UPDATE_DATA broadcast that
 * signals a loaded subscription. After each test the handler singleton and the push switch are
 * reset, so no test sees the state of another.
 */
package de.talnolor.firebase.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;

import app.core.push.storage.PushCounterStore;
import app.core.storage.StorageFactory;
import de.talnolor.notification.registration.PushRegistrationHandler;
import de.talnolor.notification.service.PushNotificationService;
import hci.stub.HciStubServer;
import lib.base.firebase.FirebaseEvents;
import lib.base.push.util.PushUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/** Push messages: the device registers at the HCI subscription service, messages become notifications. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagingTest {

    private static HciStubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // The property is set before any test runs, so the app sends its requests to this server.
        server = HciStubServer.start();
        System.setProperty("talnolor.URL_TALNOLOR_SERVER", server.url());
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared as well, so later test classes in the same JVM do not point at a
        // stopped server.
        server.stop();
        System.clearProperty("talnolor.URL_TALNOLOR_SERVER");
    }

    @After
    public void forgetHandler() {
        // Clearing the static instance means the next test's getInstance does not reuse this
        // test's handler and its state.
        PushRegistrationHandler.instance = null;
        System.clearProperty("talnolor.ENABLE_PUSH");
    }

    private final Application app = ApplicationProvider.getApplicationContext();

    private MessagingService service() {
        // Each call builds and creates a new service. Anything carried from one call to the next
        // lives in PushUtils, in storage or on the server, not in the service.
        return Robolectric.buildService(MessagingService.class).create().get();
    }

    @Test
    public void newTokenRegistersTheDeviceAndUpdatesItsChannel() {
        List<String> told = new ArrayList<>();
        // The global listener is saved here and put back in finally, so other tests get the
        // original listener back even when an assertion fails.
        FirebaseEvents.Listener before = FirebaseEvents.listener;
        FirebaseEvents.listener = new FirebaseEvents.Listener() {
            @Override
            public void onNewFirebaseToken(Context context, String token) {
                told.add(token);
            }

            @Override
            public void onFirebaseMessageReceived(Context context, Map<String, String> data) {
            }
        };
        try {
            // The first token should create a user id, mark the device as registered, and become
            // the address of the user's first channel on the server.
            service().onNewToken("token-1");
            String userId = PushUtils.getHciUserId();
            assertNotNull(userId);
            assertTrue(PushRegistrationHandler.getInstance().isRegisteredOnServer(app));
            assertEquals("token-1", server.users().get(userId).get(0).getAsJsonObject().get("address").getAsString());

            // The second token keeps the same user id and only replaces the channel address. The
            // listener must have heard both tokens in order.
            service().onNewToken("token-2");
            assertEquals("the same user, its channel updated", userId, PushUtils.getHciUserId());
            assertEquals("token-2", server.users().get(userId).get(0).getAsJsonObject().get("address").getAsString());
            assertEquals(List.of("token-1", "token-2"), told);
        } finally {
            FirebaseEvents.listener = before;
        }
    }

    @Test
    public void anUnknownUserIsCreatedAgain() {
        // A user id the server does not know. After the new token, the stored id must name a user
        // the server has, so a new user was created for it.
        PushUtils.setHciUserId("U999");
        service().onNewToken("token-3");
        assertNotNull(server.users().get(PushUtils.getHciUserId()));
        assertTrue(PushRegistrationHandler.getInstance().isRegisteredOnServer(app));
    }

    @Test
    public void messageOfASubscriptionIsShownItsSubscriptionLoadedAndPausedForToday() throws Exception {
        // Registering first gives the device a user on the server before the message arrives.
        service().onNewToken("token-4");
        // The semaphore starts with no permits. Each UPDATE_DATA broadcast releases one, and each
        // awaitUpdate call takes one, once for each message.
        Semaphore updated = new Semaphore(0); // a subscription's data were loaded
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updated.release();
            }
        }, new IntentFilter("de.talnolor.notification.NotificationAction.UPDATE_DATA"));

        service().onMessageReceived(new RemoteMessage.Builder("app").addData("subscrIds", "12")
                .addData("subscrType", "INTVL").addData("head", "S1 delayed").addData("body", "S1 runs 10 minutes late").build());

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("S1 delayed", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The two actions are show and pause today. The pause action is sent below as actions[1].
        assertEquals("show and pause today", 2, shown.get(0).actions.length);
        awaitUpdate(updated);
        assertTrue(PushUtils.hasLocalSubscription(app, "12"));
        // After one message the stored total of new events is "1".
        assertEquals("1", StorageFactory.getStorage(PushCounterStore.STORAGE).get(PushCounterStore.TOTAL_NEW_EVENT_COUNT));

        // "Pause today" starts its service as Android does; the subscription's next message today is not shown
        shown.get(0).actions[1].actionIntent.send();
        Intent pause = shadowOf(app).getNextStartedService();
        Robolectric.buildService(PushNotificationService.class, pause).create().startCommand(0, 1);
        // Pausing for today also removes the notification that is already shown.
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
        service().onMessageReceived(new RemoteMessage.Builder("app").addData("subscrIds", "12")
                .addData("subscrType", "INTVL").addData("head", "S1 delayed").addData("body", "S1 runs 20 minutes late").build());
        // A second message for subscription 12 on the same day shows nothing. Its subscription
        // load still runs, and awaitUpdate below waits for that second broadcast.
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
        awaitUpdate(updated);
    }

    /** Waits (5 s at most) for the subscription load a message started. */
    private static void awaitUpdate(Semaphore updated) throws InterruptedException {
        // At most 50 rounds of idling the main looper, which delivers the local broadcast, and
        // then waiting up to 100 ms for a permit: 50 × 100 ms = 5 s. The loop stops at the first
        // permit.
        boolean done = false;
        for (int i = 0; i < 50 && !done; i++) {
            ShadowLooper.idleMainLooper();
            done = updated.tryAcquire(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("the subscription was loaded", done);
    }

    @Test
    public void withPushOffNoNotificationIsShown() {
        // Set before AppInitializer.init reads the configuration again. forgetHandler clears it
        // after the test.
        System.setProperty("talnolor.ENABLE_PUSH", "0");
        lib.core.startup.AppInitializer.init(app); // as a new start of the app: reads the configuration

        service().onMessageReceived(new RemoteMessage.Builder("app").addData("head", "news").addData("body", "text").build());

        assertFalse(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size() > 0);
    }
}
