/*
 * Runs TickeosLibrary's facade against a local HttpServer, on a free port, served by ShopBackend
 * from the stubs data directory. startShop points the backend URL property at that server, then
 * registers and selects a backend named after the port. syncCatalogue starts syncProducts and
 * polls, idling the main looper, until both the products and the category tree are stored. Screen
 * tests have a plain Activity call the facade, take the intent it started and build
 * TickeosActivity from that intent. They always tear the activity down in finally. @Before resets
 * the session and cart, and @After stops the server and resets night mode, so each test must call
 * startShop first.
 */
package de.rendavia.mticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

import de.rendavia.mticket.beacon.BeaconInspectionEvent;
import de.rendavia.mticket.buyticket.productlist.ProductListFragment;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.category_tree.CategoryNode;
import de.rendavia.mticket.peer.product.ProductLookup;
import de.rendavia.mticket.request.product.ProductCatalog;
import host.TestHostKt;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import stubserver.ShopBackend;

/** The main program's product sync through the library's facade, against the stand-in shop. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TickeosLibraryTest {
    private final Application context = ApplicationProvider.getApplicationContext();
    /**
     * Set by startShop; stopShop stops it after each test.
     */
    private HttpServer server;

    @After
    public void stopShop() {
        // A delay of 0 closes the server at once, without waiting for exchanges still open.
        server.stop(0);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM); // the shop sets it
    }

    private void startShop() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/shop", new ShopBackend(Paths.get("stubs/server/data")));
        server.start();
        // The URL ends in /shop/, so requests land in the context registered above.
        System.setProperty("mticket.backend.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/shop/");
        // The port makes the identifier differ for each started server.
        String identifier = "library-test-" + server.getAddress().getPort();
        // The backend is registered under the identifier before it is selected.
        TickeosLibrary.updateBackend(context, identifier, "transit-app", "app-key");
        TickeosLibrary.setBackend(context, identifier);
    }

    private List<BaseProduct> syncCatalogue() throws Exception {
        // syncProducts must report success before its results are polled.
        assertTrue(TickeosLibrary.syncProducts(context, true));
        ProductLookup lookup = new ProductLookup(DatabaseProvider.getInstance(context));
        // On timeout the loop gives up and returns what is stored, so the callers' assertions
        // report the failure.
        long end = System.currentTimeMillis() + 10_000;
        // the sync stores the products first and the category tree after them
        while ((lookup.getAll().isEmpty() || SharedPrefsHelper.getString2(context, MobileShopPrefKey.CATEGORIES_TREE, null) == null)
                && System.currentTimeMillis() < end) {
            // Idling runs work posted to the main thread, and the sleep gives background threads
            // time to store.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return lookup.getAll();
    }

    @Before
    public void startLoggedOutWithEmptyCart() throws Exception {
        // Session and cart are static, so each test clears them before it starts.
        ShopTestState.loggedOutWithEmptyCart(context);
    }

    @Test
    @Config(qualifiers = "de") // a German device
    public void productListScreenShowsTheCatalogue() throws Exception {
        startShop();
        // the shop opens while the sync, its products stored, still waits for the manifest
        Semaphore manifest = new Semaphore(0);
        ShopBackend backend = new ShopBackend(Paths.get("stubs/server/data"));
        // The context is swapped for a wrapper that delegates to a fresh ShopBackend over the same
        // data.
        server.removeContext("/shop");
        server.createContext("/shop", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/manifest")) {
                manifest.acquireUninterruptibly();
            }
            backend.handle(exchange);
        });
        // Returns once products and tree are stored, while the manifest request is still held.
        syncCatalogue();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TickeosLibrary.showProductListScreen(host, true);
        // The facade starts TickeosActivity through the host, and the test builds it from that
        // intent.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<TickeosActivity> controller = Robolectric.buildActivity(TickeosActivity.class, intent).setup();
        try {
            // Released only once the activity is set up, so the screen opens while the sync is
            // still waiting.
            manifest.release();
            View root = controller.get().getWindow().getDecorView();
            assertTrue(ShopTestState.waitFor(root, "Day tickets") != null);
            // the catalogue's top categories; a tap on one lists its products
            ((View) ShopTestState.find(root, "Single tickets").getParent().getParent()).performClick();
            assertTrue(ShopTestState.waitFor(root, "Single ticket AB") != null);
            assertTrue(ShopTestState.waitFor(root, "Zuletzt aktualisiert:") != null); // the shop's own texts in the device's German
        } finally {
            // A second release gives a spare permit, so no manifest request stays blocked after
            // the test, whether it passed or failed.
            manifest.release();
            controller.pause().stop().destroy();
        }
    }

    /**
     * The information screen (the drawer's entry for a logged-in user) opens and lists the option
     * entries the backend's licences allow: none, as the shop grants none.
     */
    @Test
    public void infoScreenListsOnlyTheEntriesTheBackendsLicencesAllow() throws Exception {
        startShop();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TickeosLibrary.showInfoScreen(host, true);
        // The info screen's intent, built into TickeosActivity as the facade asked.
        ActivityController<TickeosActivity> controller = Robolectric.buildActivity(TickeosActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        try {
            View root = controller.get().getWindow().getDecorView();
            assertTrue(ShopTestState.waitFor(root, "Information") != null);
            // An empty adapter means no option entry was listed.
            assertEquals(0, ((ListView) root.findViewById(R.id.listview)).getAdapter().getCount());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** An inspection found while the shop is in the background is notified on the shop's notification channel. */
    @Test
    public void anInspectionInTheBackgroundIsNotifiedOnAChannel() throws Exception {
        startShop();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TickeosLibrary.showInfoScreen(host, true);
        ActivityController<TickeosActivity> controller = Robolectric.buildActivity(TickeosActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        try {
            // Pausing first puts the shop in the background before the inspection event arrives.
            controller.pause().get().onTicketInspectionInProgress(new BeaconInspectionEvent("beacon", System.currentTimeMillis()));
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // the shop looks for a valid ticket first
            Notification notification = TestHostKt.waitFor(() -> shadowOf(manager).getNotification(205));
            // The channel id on the notification must name a channel that exists.
            assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        } finally {
            // Already paused above, so only stop and destroy remain.
            controller.stop().destroy();
        }
    }

    /** A product list showing a given catalogue (here its day tickets) shows it again when its activity is recreated. */
    @Test
    public void aCatalogueListIsShownAgainAfterTheActivityIsRecreated() throws Exception {
        startShop();
        List<BaseProduct> products = syncCatalogue();
        List<CategoryNode> dayTickets = new ArrayList<>();
        // The stored category tree is parsed from its JSON with Gson, and only the category named
        // "Day tickets" is kept.
        for (CategoryNode category : GsonProvider.getGson().fromJson(SharedPrefsHelper.getString2(context,
                MobileShopPrefKey.CATEGORIES_TREE, null), ProductCatalog.class).getCategoryTree()) {
            if (category.getName().equals("Day tickets")) {
                dayTickets.add(category);
            }
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TickeosLibrary.showInfoScreen(host, true);
        ActivityController<TickeosActivity> controller = Robolectric.buildActivity(TickeosActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        try {
            // The fragment gets the synced products and just that one category.
            controller.get().getEosFragmentManager().commitFragment(new ProductListFragment(new ProductCatalog(products, dayTickets)),
                    null, 0, null, true, "ProductListFragment", -1);
            assertNotNull(ShopTestState.waitFor(controller.get().getWindow().getDecorView(), "Day ticket AB"));
            // the list of the one category shows its products, as again after the recreation
            assertNotNull(ShopTestState.waitFor(controller.recreate().get().getWindow().getDecorView(), "Day ticket AB"));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void syncProductsStoresTheShopsCatalogue() throws Exception {
        startShop();
        List<BaseProduct> products = syncCatalogue();
        // All 8 products of the stub data are stored, with "Single ticket AB" first in the
        // lookup's order.
        assertEquals(8, products.size());
        assertEquals("Single ticket AB", products.get(0).getName());
    }
}
