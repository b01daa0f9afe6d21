package de.rendavia.mticket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.fragment.context.CartContextStorage;
import de.rendavia.mticket.services.resources.ResourceService;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncService;
import de.rendavia.mticket.services.sync.tickets.TicketSyncService;
import de.rendavia.mticket.session.SessionManager;

import java.lang.reflect.Field;
import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.List;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The shop keeps a session key and the cart in statics that outlive a test's application: each
 * shop test starts from a logged-out session and an empty cart of its own application.
 */
public final class ShopTestState {
    private ShopTestState() {
    }

    public static void loggedOutWithEmptyCart(Context context) throws Exception {
        setStatic(SessionManager.class, "volatileSession");
        setStatic(CartContextStorage.class, "instance");
        SessionManager.clearSession(context, true);
        CartContextStorage.getInstance(context).clear();
    }

    /**
     * A rule for the shop's job tests, before the activity's: the shop starts as in a new process, which
     * has no app-wide night mode (a test before may leave the app's dark theme; the shop's switch to day
     * then recreates its activity while its syncs run) and opens the database of its own application;
     * afterwards the shop's session, cart and night mode, and the JVM-wide cookie and crash handlers
     * its activity set, are gone. A sync an earlier App started (into its own database and preferences)
     * is waited for: a new process has none running. The activities the test {@link FreshProcess#open opens}
     * through it are closed first.
     */
    public static FreshProcess freshProcess() {
        return new FreshProcess();
    }

    public static final class FreshProcess extends ExternalResource {
        private Thread.UncaughtExceptionHandler crashHandler;
        private final List<ActivityController<?>> opened = new ArrayList<>();

        /** Starts the activity of {@code intent} (one the app started) as Android would; closed after the test. */
        public <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            opened.add(0, controller);
            return controller;
        }

        @Override
        protected void before() throws Exception {
            crashHandler = Thread.getDefaultUncaughtExceptionHandler();
            long end = System.currentTimeMillis() + 20_000;
            while ((ManifestSyncService.isRunning(null) || TicketSyncService.isRunning(null) || ResourceService.isWorking())
                    && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            setStatic(DatabaseProvider.class, "instance");
            loggedOutWithEmptyCart(RuntimeEnvironment.getApplication());
        }

        @Override
        protected void after() {
            opened.forEach(controller -> controller.pause().stop().destroy());
            try {
                loggedOutWithEmptyCart(RuntimeEnvironment.getApplication());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            CookieHandler.setDefault(null);
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }
    }

    private static void setStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
