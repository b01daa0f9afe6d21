package de.rendavia.mticket.buyticket.product;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.ShopTestState;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.peer.product.ProductLookup;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.ShopBackend;

/** A purchase in the shop, from the product list to the customer's login, against the stand-in shop. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductPurchaseTest {
    private final Application context = ApplicationProvider.getApplicationContext();
    private HttpServer server;
    private ActivityController<TickeosActivity> controller;

    @Before
    public void startShop() throws Exception {
        ShopTestState.loggedOutWithEmptyCart(context);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/shop", new ShopBackend(Paths.get("stubs/server/data")));
        server.start();
        System.setProperty("mticket.backend.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/shop/");
        String identifier = "purchase-test-" + server.getAddress().getPort();
        TickeosLibrary.updateBackend(context, identifier, "transit-app", "app-key");
        TickeosLibrary.setBackend(context, identifier);
        TickeosLibrary.syncProducts(context, true);
        ProductLookup lookup = new ProductLookup(DatabaseProvider.getInstance(context));
        long end = System.currentTimeMillis() + 10_000;
        // the product list waits for a running sync (and its finish event) before it loads
        while ((lookup.getAll().isEmpty() || ManifestSyncService.isRunning(context)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @After
    public void stopShop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        SessionManager.logout(context); // the session (and with it the cart) outlives the activity
        server.stop(0);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM); // the shop sets it
    }

    @Test
    public void purchaseRunsFromTheFormToTheLoginWhichTheBackendDoesNotLicense() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TickeosLibrary.showProductListScreen(host, true);
        Intent intent = shadowOf(host).getNextStartedActivity();
        controller = Robolectric.buildActivity(TickeosActivity.class, intent).setup();
        View root = controller.get().getWindow().getDecorView();
        clickable(waitFor(root, "Single tickets")).performClick();
        clickable(waitFor(root, "Single ticket AB")).performClick();
        orderForToday(root);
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
        clickable(editTexts(root).get(0)).performClick();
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

    static View clickable(View v) {
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    static View waitFor(View root, String text) throws Exception {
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
}
