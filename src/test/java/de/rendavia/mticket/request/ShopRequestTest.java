package de.rendavia.mticket.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import de.rendavia.mticket.ShopTestState;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.request.logout.LogoutRequest;
import de.rendavia.mticket.request.product.ProductCatalog;
import de.rendavia.mticket.request.product.ProductListRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.ShopBackend;

/** The shop's requests against the stand-in backend, through RequestTask as the screens run them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopRequestTest {
    /**
     * Each test uses the same Robolectric application, which startShop resets to logged out with
     * an empty cart.
     */
    private final Application context = ApplicationProvider.getApplicationContext();
    private HttpServer server;

    @Before
    public void startShop() throws Exception {
        ShopTestState.loggedOutWithEmptyCart(context);
        // Port 0 lets the OS pick a free port, which is read back through getAddress().getPort().
        // A backlog of 0 asks for the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/shop", new ShopBackend(Paths.get("stubs/server/data")));
        server.start();
        useBackend("http://127.0.0.1:" + server.getAddress().getPort() + "/shop/");
    }

    @After
    public void stopShop() {
        server.stop(0);
    }

    private void useBackend(String url) {
        // The URL reaches the app through this system property, not as an argument to
        // BackendManager.
        System.setProperty("mticket.backend.url", url);
        // The identifier is derived from the URL's hash. Repointing to another URL, such as
        // /broken/, therefore registers and selects a backend under a different identifier.
        String identifier = "test-" + url.hashCode();
        BackendManager.updateBackend(context, identifier, "transit-app", "app-key");
        BackendManager.setBackend(context, identifier);
    }

    /** Runs the request like a screen does and waits for its main-thread callback. */
    private static void run(BaseHttpRequest<?> request, RequestTask<Object> task, BooleanSupplier done) throws InterruptedException {
        // The task's callbacks are posted to the main looper, which Robolectric runs only when
        // idled. So the loop idles it every 10 ms until the flag flips or 10 seconds pass.
        task.execute(request);
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Reached false only when the deadline passed without any callback.
        assertTrue("no callback", done.getAsBoolean());
    }

    private static ErrorListener unexpected() {
        return status -> {
            throw new AssertionError(status.toString());
        };
    }

    /** What the request's success callback hands on (null for an answer without data); an error fails. */
    @SuppressWarnings("unchecked")
    private static <T> T answer(BaseHttpRequest<?> request) throws InterruptedException {
        // One-element arrays let the anonymous class and the lambda change values they can only
        // capture as effectively final.
        Object[] data = {null};
        boolean[] answered = {false};
        // unexpected() as error listener turns any error into an AssertionError, so this path
        // accepts only success.
        run(request, new RequestTask<Object>(unexpected()) {
            @Override
            public void onSuccess(Object value) {
                data[0] = value;
                answered[0] = true;
            }
        }, () -> answered[0]);
        return (T) data[0];
    }

    /** The status the request's error listener reports; an answer fails. */
    private static HttpResponseStatus failure(BaseHttpRequest<?> request) throws InterruptedException {
        AtomicReference<HttpResponseStatus> status = new AtomicReference<>();
        // The error listener stores the status, and run waits until one is set. A success throws
        // instead.
        run(request, new RequestTask<Object>(status::set) {
            @Override
            public void onSuccess(Object data) {
                throw new AssertionError("answered");
            }
        }, () -> status.get() != null);
        return status.get();
    }

    @Test
    public void listsTheShopsProducts() throws Exception {
        ProductCatalog catalog = answer(new ProductListRequest(context));
        List<String> names = new ArrayList<>();
        for (BaseProduct product : catalog.getProducts()) {
            names.add(product.getName());
        }
        // the monthly ticket is sold to customers with an account only
        assertEquals(Arrays.asList("Single ticket AB", "Single ticket ABC", "Day ticket AB", "Group day ticket AB",
                "Single ticket", "Single ticket child", "Day ticket", "Group day ticket"), names);
        assertEquals(Long.valueOf(340), catalog.getProducts().get(0).getStartingPrice());
        assertEquals("single-ab", catalog.getCategoryTree().get(0).getProducts().get(0).getIdentifier());
    }

    @Test
    public void unreachableBackendReportsConnectionError() throws Exception {
        // Binding to port 0 and closing the socket yields a port that nothing listens on
        // afterwards. The test expects the refused connection to be reported as
        // NETWORK_CONNECTION_TIMEOUT.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        useBackend("http://127.0.0.1:" + port + "/shop/");
        assertEquals(HttpResponseStatus.NETWORK_CONNECTION_TIMEOUT, failure(new ProductListRequest(context)).getStatusCode());
    }

    @Test
    public void requestNeedingASessionFailsWithoutOne() throws Exception {
        // startShop's logged-out reset leaves no session, and the request is expected to end with
        // UNKNOWN_ERROR.
        assertEquals(HttpResponseStatus.UNKNOWN_ERROR, failure(new LogoutRequest(context)).getStatusCode());
    }

    /**
     * A backend whose answers are no JSON: the catalogue's 200 (a body that can't be read) ends in
     * the error listener, never in a screen's success.
     */
    @Test
    public void malformedBodiesEndInTheErrorListener() throws Exception {
        // The context is added to the running server, so one port serves both /shop and /broken.
        server.createContext("/broken", exchange -> {
            byte[] body = "{not json".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The status is 200 with the exact body length, so the transport succeeds and only
            // reading the body fails.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        useBackend("http://127.0.0.1:" + server.getAddress().getPort() + "/broken/");
        assertEquals(HttpResponseStatus.UNKNOWN_ERROR, failure(new ProductListRequest(context)).getStatusCode());
    }
}
