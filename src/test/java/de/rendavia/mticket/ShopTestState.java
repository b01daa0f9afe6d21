package de.rendavia.mticket;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDelegate;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.fragment.context.CartContextStorage;
import de.rendavia.mticket.services.resources.ResourceService;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncService;
import de.rendavia.mticket.services.sync.tickets.TicketSyncService;
import de.rendavia.mticket.session.SessionManager;

import java.lang.reflect.Field;
import java.net.CookieHandler;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The shop keeps a session key and the cart in statics that outlive a test's application: each
 * shop test starts from a logged-out session and an empty cart of its own application. With the
 * steps the shop's job tests share.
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

    /**
     * Orders the product of the open form, valid from today. The customer is asked to log in next,
     * where the purchase stops: the backend licenses neither the credential form (LoginData) nor
     * guest checkout, and nothing grants a licence.
     */
    public static void orderForToday(View root) throws Exception {
        // the form: its start date is required, so the purchase stops there until it is given
        View proceed = waitFor(root, "Payment");
        proceed.performClick();
        assertNotNull(waitFor(root, "This field is required.") != null ? root
                : find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "This field is required."));
        clickable(find(root, "Valid from")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dateDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> dayMonthYear = editTexts(dateDialog.getWindow().getDecorView());
        LocalDate today = LocalDate.now();
        dayMonthYear.get(0).setText(String.valueOf(today.getDayOfMonth()));
        dayMonthYear.get(1).setText(String.valueOf(today.getMonthValue()));
        dayMonthYear.get(2).setText(String.valueOf(today.getYear()));
        dateDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        long end = System.currentTimeMillis() + 10_000; // the shop prices the filled form
        while (!proceed.isEnabled() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        proceed.performClick();
        assertLoginUnlicensed(root);
    }

    /** The shop's login as the unlicensed backend shows it: no field for a user name or password. */
    public static void assertLoginUnlicensed(View root) {
        long end = System.currentTimeMillis() + 10_000;
        while (root.findViewById(R.id.tv_username) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertFalse(root.findViewById(R.id.tv_username).isShown());
        assertFalse(root.findViewById(R.id.tv_password).isShown());
    }

    private static List<EditText> editTexts(View v) {
        List<EditText> found = new ArrayList<>();
        if (v instanceof EditText) {
            found.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                found.addAll(editTexts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return found;
    }

    private static View clickable(View v) {
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The view showing {@code text} once the shop shows it (10 s at most); null when it doesn't. */
    public static View waitFor(View root, String text) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (find(root, text) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        return find(root, text);
    }

    public static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void setStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
