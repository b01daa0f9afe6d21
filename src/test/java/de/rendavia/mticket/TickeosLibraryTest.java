package de.rendavia.mticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.product.Product2;
import de.rendavia.mticket.peer.product.ProductLookup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.file.Paths;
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
    }

    @Test
    public void syncProductsStoresTheShopsCatalogue() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/shop", new ShopBackend(Paths.get("stubs/server/data")));
        server.start();
        System.setProperty("mticket.backend.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/shop/");
        TickeosLibrary.updateBackend(context, "library-test", "transit-app", "app-key");
        TickeosLibrary.setBackend(context, "library-test");

        assertTrue(TickeosLibrary.syncProducts(context, true));
        ProductLookup lookup = new ProductLookup(DatabaseProvider.getInstance(context));
        long end = System.currentTimeMillis() + 10_000;
        while (lookup.getAll().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<Product2> products = lookup.getAll();
        assertEquals(4, products.size());
        assertEquals("Single ticket AB", products.get(0).getName());
    }
}
