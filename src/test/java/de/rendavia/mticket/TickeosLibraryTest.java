package de.rendavia.mticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.login.LoginCredentials;
import de.rendavia.mticket.model.login.LoginResponse;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.product.Product2;
import de.rendavia.mticket.peer.product.ProductLookup;
import de.rendavia.mticket.request.login.LoginRequestFactory;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import stubserver.ShopBackend;

/** The main program's product sync through the library's facade, against the stand-in shop. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TickeosLibraryTest {
    private final Application context = ApplicationProvider.getApplicationContext();
    private HttpServer server;

    @After
    public void stopShop() {
        server.stop(0);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM); // the shop sets it
    }

    private void startShop() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/shop", new ShopBackend(Paths.get("stubs/server/data")));
        server.start();
        System.setProperty("mticket.backend.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/shop/");
        String identifier = "library-test-" + server.getAddress().getPort();
        TickeosLibrary.updateBackend(context, identifier, "transit-app", "app-key");
        TickeosLibrary.setBackend(context, identifier);
    }

    private List<Product2> syncCatalogue() throws Exception {
        assertTrue(TickeosLibrary.syncProducts(context, true));
        ProductLookup lookup = new ProductLookup(DatabaseProvider.getInstance(context));
        long end = System.currentTimeMillis() + 10_000;
        // the sync stores the products first and the category tree after them
        while ((lookup.getAll().isEmpty() || SharedPrefsHelper.getString2(context, MobileShopPrefKey.CATEGORIES_TREE, null) == null)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return lookup.getAll();
    }

    @Test
    public void productListScreenShowsTheCatalogue() throws Exception {
        startShop();
        syncCatalogue();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TickeosLibrary.showProductListScreen(host, true);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<TickeosActivity> controller = Robolectric.buildActivity(TickeosActivity.class, intent).setup();
        Activity shop = controller.get();
        View root = shop.getWindow().getDecorView();
        assertTrue(find(root, "Day tickets") != null);
        // the catalogue's top categories; a tap on one lists its products
        ((View) find(root, "Single tickets").getParent().getParent()).performClick();
        long end = System.currentTimeMillis() + 10_000;
        while (find(root, "Single ticket AB") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(find(root, "Single ticket AB") != null);
        controller.pause().stop().destroy();
    }

    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void syncProductsStoresTheShopsCatalogue() throws Exception {
        startShop();
        List<Product2> products = syncCatalogue();
        assertEquals(4, products.size());
        assertEquals("Single ticket AB", products.get(0).getName());
    }

    @Test
    public void ticketSyncStoresTheAccountsTicketsWithTheirPurchaseTime() throws Exception {
        startShop();
        LoginResponse login = (LoginResponse) LoginRequestFactory.create(context, new LoginCredentials("test@shop.example", "ticket123")).execute();
        SessionManager.saveLogin(context, "test@shop.example", login.getSessionKey(), false);
        assertTrue(TickeosLibrary.syncTickets(context, true));
        long end = System.currentTimeMillis() + 10_000;
        while (TickeosLibrary.getTickets(context).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<BaseTicketMeta> tickets = TickeosLibrary.getTickets(context);
        SessionManager.logout(context);
        assertEquals(2, tickets.size());
        assertEquals("P-1001", tickets.get(0).getPurchaseId()); // the latest validity first
        assertEquals(OffsetDateTime.parse("2024-04-30T18:12:00+02:00").toInstant().toEpochMilli(), tickets.get(0).getPurchaseDatetime());
    }
}
