package de.rendavia.mticket.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import de.rendavia.mticket.ShopTestState;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.model.buy.BuyInfo;
import de.rendavia.mticket.model.buy.Cart;
import de.rendavia.mticket.model.cartprice.CartPrice;
import de.rendavia.mticket.model.cartprice.CartPriceModel;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.login.LoginCredentials;
import de.rendavia.mticket.model.login.LoginResponse;
import de.rendavia.mticket.model.product.Product2;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.request.buy.BuyRequest;
import de.rendavia.mticket.request.cartprice.CartPriceRequest;
import de.rendavia.mticket.request.login.LoginRequestFactory;
import de.rendavia.mticket.request.logout.LogoutRequest;
import de.rendavia.mticket.request.product.ProductCatalog;
import de.rendavia.mticket.request.product.ProductListRequest;
import de.rendavia.mticket.session.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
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
    private final Application context = ApplicationProvider.getApplicationContext();
    private HttpServer server;

    @Before
    public void startShop() throws Exception {
        ShopTestState.loggedOutWithEmptyCart(context);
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
        System.setProperty("mticket.backend.url", url);
        String identifier = "test-" + url.hashCode();
        BackendManager.updateBackend(context, identifier, "transit-app", "app-key");
        BackendManager.setBackend(context, identifier);
    }

    /** Runs the request like a screen does and waits for its main-thread callback. */
    private static <T> void run(BaseHttpRequest<T> request, RequestTask<T> task, BooleanSupplier done) throws InterruptedException {
        task.execute(request);
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no callback", done.getAsBoolean());
    }

    private static ErrorListener unexpected() {
        return status -> {
            throw new AssertionError(status.toString());
        };
    }

    @Test
    public void listsTheShopsProducts() throws Exception {
        AtomicReference<ProductCatalog> catalog = new AtomicReference<>();
        run(new ProductListRequest(context), new RequestTask<Object>(unexpected()) {
            @Override
            public void onSuccess(Object data) {
                catalog.set((ProductCatalog) data);
            }
        }, () -> catalog.get() != null);
        List<String> names = new ArrayList<>();
        for (Product2 product : catalog.get().getProducts()) {
            names.add(product.getName());
        }
        // the monthly ticket is sold to customers with an account only
        assertEquals(Arrays.asList("Single ticket AB", "Single ticket ABC", "Day ticket AB", "Group day ticket AB",
                "Single ticket", "Single ticket child", "Day ticket", "Group day ticket"), names);
        assertEquals(Long.valueOf(340), catalog.get().getProducts().get(0).getStartingPrice());
        assertEquals("single-ab", catalog.get().getCategoryTree().get(0).getProducts().get(0).getIdentifier());
    }

    @Test
    public void unreachableBackendReportsConnectionError() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        useBackend("http://127.0.0.1:" + port + "/shop/");
        AtomicReference<HttpResponseStatus> status = new AtomicReference<>();
        run(new ProductListRequest(context), new RequestTask<Object>(status::set) {
            @Override
            public void onSuccess(Object data) {
                throw new AssertionError("answered");
            }
        }, () -> status.get() != null);
        assertEquals(HttpResponseStatus.NETWORK_CONNECTION_TIMEOUT, status.get().getStatusCode());
    }

    @Test
    public void rejectedSessionLogsOutAndAsksToAuthenticate() throws Exception {
        SessionManager.saveLogin(context, "test@shop.example", "expired-session", true);
        boolean[] authAsked = {false};
        run(new LogoutRequest(context), new RequestTask<Object>(() -> authAsked[0] = true, unexpected()) {
            @Override
            public void onSuccess(Object data) {
                throw new AssertionError("answered");
            }
        }, () -> authAsked[0]);
        assertFalse(SessionManager.isLoggedIn(context));
    }

    @Test
    public void requestNeedingASessionFailsWithoutOne() throws Exception {
        AtomicReference<HttpResponseStatus> status = new AtomicReference<>();
        run(new LogoutRequest(context), new RequestTask<Object>(status::set) {
            @Override
            public void onSuccess(Object data) {
                throw new AssertionError("answered");
            }
        }, () -> status.get() != null);
        assertEquals(HttpResponseStatus.UNKNOWN_ERROR, status.get().getStatusCode());
    }

    @Test
    public void logsInWithTheTestAccountAndLogsOut() throws Exception {
        AtomicReference<LoginResponse> login = new AtomicReference<>();
        run(LoginRequestFactory.create(context, new LoginCredentials("test@shop.example", "ticket123")), new RequestTask<Object>(unexpected()) {
            @Override
            public void onSuccess(Object data) {
                login.set((LoginResponse) data);
            }
        }, () -> login.get() != null);
        assertNotNull(login.get().getSessionKey());
        SessionManager.saveLogin(context, "test@shop.example", login.get().getSessionKey(), true);
        assertTrue(SessionManager.isLoggedIn(context));

        boolean[] loggedOut = {false};
        run(new LogoutRequest(context), new RequestTask<Object>(unexpected()) {
            @Override
            public void onSuccess(Object data) {
                loggedOut[0] = true;
            }
        }, () -> loggedOut[0]);
    }

    @Test
    public void wrongPasswordReportsTheShopsMessage() throws Exception {
        AtomicReference<HttpResponseStatus> status = new AtomicReference<>();
        run(LoginRequestFactory.create(context, new LoginCredentials("test@shop.example", "wrong")), new RequestTask<Object>(status::set) {
            @Override
            public void onSuccess(Object data) {
                throw new AssertionError("logged in");
            }
        }, () -> status.get() != null);
        assertEquals(HttpResponseStatus.UNAUTHORIZED, status.get().getStatusCode());
        assertEquals("Wrong username or password", status.get().getServerMessage());
    }

    /**
     * A backend whose answers are no JSON: the catalogue's 200 (a body that can't be read) and the
     * login's 503 (no message in it) both end in the error listener, never in a screen's success.
     */
    @Test
    public void malformedBodiesEndInTheErrorListener() throws Exception {
        server.createContext("/broken", exchange -> {
            byte[] body = "{not json".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().endsWith("/product") ? 200 : 503, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        useBackend("http://127.0.0.1:" + server.getAddress().getPort() + "/broken/");
        AtomicReference<HttpResponseStatus> unread = new AtomicReference<>();
        run(new ProductListRequest(context), new RequestTask<Object>(unread::set) {
            @Override
            public void onSuccess(Object data) {
                throw new AssertionError("answered");
            }
        }, () -> unread.get() != null);
        assertEquals(HttpResponseStatus.UNKNOWN_ERROR, unread.get().getStatusCode());
        AtomicReference<HttpResponseStatus> unavailable = new AtomicReference<>();
        run(LoginRequestFactory.create(context, new LoginCredentials("test@shop.example", "ticket123")), new RequestTask<Object>(unavailable::set) {
            @Override
            public void onSuccess(Object data) {
                throw new AssertionError("logged in");
            }
        }, () -> unavailable.get() != null);
        assertEquals(503, unavailable.get().getStatusCode());
        assertFalse(unavailable.get().hasServerMessage());
    }

    /** The product form's cart is priced, then bought as the summary does: the shop answers unpaid. */
    @Test
    public void purchaseOfAPricedCartAnswersUnpaid() throws Exception {
        AtomicReference<LoginResponse> login = new AtomicReference<>();
        run(LoginRequestFactory.create(context, new LoginCredentials("test@shop.example", "ticket123")), new RequestTask<Object>(unexpected()) {
            @Override
            public void onSuccess(Object data) {
                login.set((LoginResponse) data);
            }
        }, () -> login.get() != null);
        SessionManager.saveLogin(context, "test@shop.example", login.get().getSessionKey(), true);

        CartProduct product = new CartProduct();
        product.setProductIdentifier(new ProductIdentifier("local", "day-ab"));
        product.prepare();
        CartPrice cart = new CartPrice();
        cart.getCartProducts().add(product);
        CartPriceModel body = new CartPriceModel(null, cart);
        AtomicReference<CartPriceResponse> priced = new AtomicReference<>();
        run(CartPriceRequest.create(context, body, 1), new RequestTask<Object>(unexpected()) {
            @Override
            public void onSuccess(Object data) {
                priced.set((CartPriceResponse) data);
            }
        }, () -> priced.get() != null);
        assertEquals(new BigDecimal("8.80"), priced.get().getPriceCart().getItems().get(0).getPrice());
        assertEquals(product.getGuid(), priced.get().getPriceCart().getItems().get(0).getGuid());

        Cart buy = new Cart();
        buy.setCart(body.getCart());
        buy.setCartId(priced.get().getCartId());
        buy.setCartItems(priced.get().getPriceCart().getItems());
        buy.putValue("id", "creditcard");
        AtomicReference<BuyInfo> answer = new AtomicReference<>();
        run(new BuyRequest(context, buy), new RequestTask<Object>(unexpected()) {
            @Override
            public void onSuccess(Object data) {
                answer.set((BuyInfo) data);
            }
        }, () -> answer.get() != null);
        assertFalse(answer.get().isPaid());
        assertEquals("unpaid", answer.get().getStatus());
        assertEquals(880, answer.get().getAmount());
    }
}
