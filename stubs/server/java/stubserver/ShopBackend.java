/*
 * Serves the shop endpoints as an HttpHandler. handle first checks the request's method, its
 * client header and its body. It then looks up the session header in the in-memory session map to
 * get a username and dispatches on the path after "/shop". cartPrice and buy both go through
 * price, which sends its own error reply and gives null when a check fails. sync and ticket both
 * read the logged-in account's ticket entries and join each one with its catalogue product in
 * meta. The constructor makes the key pair and the certificate, so both exist before the first
 * request is answered.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ticket shop's backend (the mobile service the library de.rendavia.mticket
 * calls through BaseRequest), mounted at "/shop". It answers from a small data set in
 * data/shop/: products.json (catalogue and categories) and accounts.json (test accounts and
 * their tickets). Requests are JSON POSTs to "/shop/<endpoint>"; the app names itself in
 * X-TICKeos-Client and sends the session it got from "login" in X-TICKeos-Session. Payment is not
 * rebuilt: a purchase is always answered as not paid. The tickets it hands out ("ticket") it signs
 * with a key pair of its own, made at start, and sends the key's self-signed certificate with them.
 */
public class ShopBackend implements HttpHandler {

    private static final Gson GSON = new Gson();
    private final JsonObject catalogue;
    private final JsonArray accounts;
    /** session key to username */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** signs the tickets this stand-in hands out; its self-signed certificate (X.509, DER) comes with them */
    private final KeyPair keys;
    private final byte[] certificate;

    public ShopBackend(Path dataDir) {
        try {
            catalogue = JsonParser.parseString(Files.readString(dataDir.resolve("shop/products.json"))).getAsJsonObject();
            accounts = JsonParser.parseString(Files.readString(dataDir.resolve("shop/accounts.json"))).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException("shop data missing in " + dataDir, e);
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // tbsCertificate: v3, serial 1, sha256WithRSA, issuer = subject = CN "Shop stand-in", valid 2025-2049
        byte[] algorithm = der(0x30, hex("06092a864886f70d01010b"), hex("0500"));
        byte[] name = der(0x30, der(0x31, der(0x30, hex("0603550403"), der(0x0c, "Shop stand-in".getBytes(StandardCharsets.UTF_8)))));
        byte[] validity = der(0x30, der(0x17, "250101000000Z".getBytes(StandardCharsets.US_ASCII)),
                der(0x17, "491231235959Z".getBytes(StandardCharsets.US_ASCII)));
        byte[] tbs = der(0x30, der(0xa0, hex("020102")), hex("020101"), algorithm, name, validity, name, keys.getPublic().getEncoded());
        certificate = der(0x30, tbs, algorithm, der(0x03, new byte[]{0}, sign(tbs)));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String endpoint = path.substring(path.indexOf("/shop") + "/shop".length()).replaceAll("^/+", "");
            JsonObject body = readBody(exchange);
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, error("only POST is served"));
            } else if (exchange.getRequestHeaders().getFirst("X-TICKeos-Client") == null) {
                send(exchange, 400, error("the client is not named"));
            } else if (body == null) {
                send(exchange, 400, error("the body is no JSON object"));
            } else {
                String user = sessions.get(String.valueOf(exchange.getRequestHeaders().getFirst("X-TICKeos-Session")));
                switch (endpoint) {
                    case "product":
                        send(exchange, 200, products(user != null));
                        break;
                    case "login":
                        login(exchange, body);
                        break;
                    case "logout":
                        if (user == null) {
                            send(exchange, 401, error("not logged in"));
                        } else {
                            sessions.remove(exchange.getRequestHeaders().getFirst("X-TICKeos-Session"));
                            // the logout has nothing to answer: 204, which the app takes as done
                            send(exchange, 204, null);
                        }
                        break;
                    case "cartPrice":
                        cartPrice(exchange, body, user);
                        break;
                    case "buy":
                        buy(exchange, body, user);
                        break;
                    case "sync":
                        send(exchange, 200, sync(body, user));
                        break;
                    case "ticket":
                        send(exchange, 200, tickets(body, user));
                        break;
                    default:
                        send(exchange, 404, error("no such endpoint: " + endpoint));
                }
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The catalogue as ProductCatalog: products under "a", categories under "b". Products for
     * customers only are listed when the request comes with a session.
     */
    private JsonObject products(boolean loggedIn) {
        String currency = catalogue.get("currency").getAsString();
        JsonArray products = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray("products")) {
            JsonObject data = element.getAsJsonObject();
            if (data.has("customersOnly") && data.get("customersOnly").getAsBoolean() && !loggedIn) {
                continue;
            }
            JsonObject product = new JsonObject();
            product.add("productIdentifier", identifier(data.get("identifier").getAsString()));
            product.addProperty("name", data.get("name").getAsString());
            product.addProperty("shortDescription", data.get("shortDescription").getAsString());
            product.addProperty("description", data.get("description").getAsString());
            product.addProperty("currency", currency);
            product.addProperty("startingPrice", data.get("price").getAsLong());
            product.add("blocks", blocks(data));
            products.add(product);
        }
        JsonArray categories = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray("categories")) {
            JsonObject data = element.getAsJsonObject();
            JsonObject category = new JsonObject();
            category.addProperty("id", data.get("id").getAsString());
            category.addProperty("name", data.get("name").getAsString());
            JsonArray listed = new JsonArray();
            for (JsonElement id : data.getAsJsonArray("products")) {
                listed.add(identifier(id.getAsString()));
            }
            category.add("products", listed);
            categories.add(category);
        }
        JsonObject catalogueResponse = new JsonObject();
        catalogueResponse.add("a", products);
        catalogueResponse.add("b", categories);
        return catalogueResponse;
    }

    /**
     * The form a customer fills in to buy the product, each field with the label the form shows:
     * the day it starts (required) and the zones, which the product's own zones preset.
     */
    private static JsonArray blocks(JsonObject data) {
        JsonArray blocks = new JsonArray();
        JsonObject start = new JsonObject();
        start.addProperty("type", "date");
        start.addProperty("name", "validity_begin");
        start.addProperty("text", "Valid from");
        start.addProperty("required", true);
        blocks.add(start);
        JsonObject zones = new JsonObject();
        zones.addProperty("type", "zone");
        zones.addProperty("name", "zones");
        zones.addProperty("text", "Zones");
        zones.addProperty("required", false);
        zones.add("default", data.getAsJsonArray("zones"));
        blocks.add(zones);
        return blocks;
    }

    private static JsonObject identifier(String id) {
        JsonObject identifier = new JsonObject();
        identifier.addProperty("type", "local");
        identifier.addProperty("identifier", id);
        return identifier;
    }

    private void login(HttpExchange exchange, JsonObject body) throws IOException {
        String username = string(body, "username");
        String password = string(body, "password");
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("username").getAsString().equalsIgnoreCase(String.valueOf(username))
                    && account.get("password").getAsString().equals(password)) {
                String session = UUID.randomUUID().toString();
                sessions.put(session, account.get("username").getAsString());
                JsonObject response = new JsonObject();
                response.addProperty("sessionKey", session);
                send(exchange, 200, response);
                return;
            }
        }
        send(exchange, 401, error("Wrong username or password"));
    }

    /**
     * Prices the cart the app sends (cart.cartProducts, each naming its product) from the
     * catalogue: one item a product with its guid and price (in the currency's major unit). The
     * cart keeps the id it was first given. Answers null after it sent an error.
     */
    private JsonObject price(HttpExchange exchange, JsonObject body, String user) throws IOException {
        JsonObject cart = body.has("cart") && body.get("cart").isJsonObject() ? body.getAsJsonObject("cart") : new JsonObject();
        JsonArray products = cart.has("cartProducts") && cart.get("cartProducts").isJsonArray() ? cart.getAsJsonArray("cartProducts") : new JsonArray();
        if (products.size() == 0) {
            send(exchange, 400, error("the cart is empty"));
            return null;
        }
        JsonArray items = new JsonArray();
        long total = 0;
        for (JsonElement element : products) {
            JsonObject cartProduct = element.getAsJsonObject();
            JsonObject identifier = cartProduct.has("productIdentifier") && cartProduct.get("productIdentifier").isJsonObject()
                    ? cartProduct.getAsJsonObject("productIdentifier") : new JsonObject();
            String id = string(identifier, "identifier");
            JsonObject product = product(id);
            if (product == null) {
                send(exchange, 400, error("unknown product: " + id));
                return null;
            }
            if (product.has("customersOnly") && product.get("customersOnly").getAsBoolean() && user == null) {
                send(exchange, 401, error("this product is sold to customers with an account"));
                return null;
            }
            long price = product.get("price").getAsLong();
            total += price;
            // the cart's product with what the shop made of it: its price and currency
            cartProduct.add("price", new com.google.gson.JsonPrimitive(java.math.BigDecimal.valueOf(price, 2)));
            cartProduct.addProperty("currency", catalogue.get("currency").getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("id", UUID.randomUUID().toString());
            item.addProperty("type", "product");
            item.addProperty("guid", string(cartProduct, "guid"));
            item.addProperty("name", product.get("name").getAsString());
            item.add("productIdentifier", identifier(id));
            item.add("price", new com.google.gson.JsonPrimitive(java.math.BigDecimal.valueOf(price, 2)));
            items.add(item);
        }
        JsonObject priced = new JsonObject();
        priced.add("cartProducts", products);
        priced.add("items", items);
        priced.add("amount", new com.google.gson.JsonPrimitive(java.math.BigDecimal.valueOf(total, 2)));
        priced.addProperty("currency", catalogue.get("currency").getAsString());
        priced.addProperty("guestPurchase", user == null);
        JsonObject response = new JsonObject();
        JsonObject account = account(user);
        if (account != null && account.has("payments")) {
            // the customer's stored payment methods, which the purchase may be paid with
            response.add("payments", account.getAsJsonArray("payments"));
        }
        String cartId = string(body, "cartId");
        response.addProperty("cartId", cartId != null ? cartId : UUID.randomUUID().toString());
        response.add("cart", priced);
        return response;
    }

    private void cartPrice(HttpExchange exchange, JsonObject body, String user) throws IOException {
        JsonObject response = price(exchange, body, user);
        if (response != null) {
            send(exchange, 200, response);
        }
    }

    /**
     * Prices the cart of the purchase (Cart: the priced cart with its products) and answers that
     * it is not paid: no payment service is behind this stand-in.
     */
    private void buy(HttpExchange exchange, JsonObject body, String user) throws IOException {
        JsonObject priced = price(exchange, body, user);
        if (priced == null) {
            return;
        }
        JsonObject response = new JsonObject();
        response.addProperty("paid", false);
        response.addProperty("status", "unpaid");
        response.addProperty("amount", priced.getAsJsonObject("cart").get("amount").getAsBigDecimal().movePointRight(2).longValue());
        response.addProperty("currency", catalogue.get("currency").getAsString());
        response.addProperty("message", "The payment was not completed.");
        send(exchange, 200, response);
    }

    /**
     * The ticket sync (TicketListResponse): the tickets of the logged-in account by purchase id,
     * each with its meta as JSON text, and the purchase ids the app holds that the account has
     * not (removed). Without a session there are none: no purchase is ever paid here.
     */
    private JsonObject sync(JsonObject body, String user) {
        JsonObject account = account(user);
        JsonObject tickets = new JsonObject();
        for (JsonElement element : owned(account)) {
            JsonObject ticket = element.getAsJsonObject();
            JsonObject data = new JsonObject();
            data.addProperty("purchaseId", ticket.get("purchaseId").getAsString());
            data.addProperty("meta", GSON.toJson(meta(ticket)));
            tickets.add(ticket.get("purchaseId").getAsString(), data);
        }
        JsonArray removed = new JsonArray();
        if (body.has("purchaseIds") && body.get("purchaseIds").isJsonArray()) {
            for (JsonElement known : body.getAsJsonArray("purchaseIds")) {
                if (!tickets.has(known.getAsString())) {
                    removed.add(known.getAsString());
                }
            }
        }
        JsonObject response = new JsonObject();
        response.add("tickets", tickets);
        response.add("removed", removed);
        return response;
    }

    /**
     * The ticket download (TicketListQuery: purchaseIds): each asked-for ticket of the logged-in
     * account with its meta and its template as JSON text, each signed (SHA256withRSA, Base64) with
     * this stand-in's own key, and the certificate of that key.
     */
    private JsonObject tickets(JsonObject body, String user) {
        JsonArray wanted = body.has("purchaseIds") && body.get("purchaseIds").isJsonArray() ? body.getAsJsonArray("purchaseIds") : new JsonArray();
        JsonObject tickets = new JsonObject();
        for (JsonElement element : owned(account(user))) {
            JsonObject ticket = element.getAsJsonObject();
            if (!wanted.contains(ticket.get("purchaseId"))) {
                continue;
            }
            JsonObject meta = meta(ticket);
            String metaText = GSON.toJson(meta);
            String templateText = GSON.toJson(template(meta));
            JsonObject data = new JsonObject();
            data.addProperty("purchaseId", ticket.get("purchaseId").getAsString());
            data.addProperty("meta", metaText);
            data.addProperty("template", templateText);
            data.addProperty("metaSignature", Base64.getEncoder().encodeToString(sign(metaText.getBytes(StandardCharsets.UTF_8))));
            data.addProperty("templateSignature", Base64.getEncoder().encodeToString(sign(templateText.getBytes(StandardCharsets.UTF_8))));
            data.addProperty("certificate", Base64.getEncoder().encodeToString(certificate));
            tickets.add(ticket.get("purchaseId").getAsString(), data);
        }
        JsonObject response = new JsonObject();
        response.add("tickets", tickets);
        return response;
    }

    /**
     * A ticket's meta (BaseTicketMeta): its product's name and description, its validity from
     * validFrom for the product's validMinutes, its purchase time.
     */
    private JsonObject meta(JsonObject ticket) {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
        JsonObject product = product(ticket.get("product").getAsString());
        OffsetDateTime begin = OffsetDateTime.parse(ticket.get("validFrom").getAsString());
        JsonObject meta = new JsonObject();
        meta.addProperty("purchaseId", ticket.get("purchaseId").getAsString());
        meta.addProperty("title", product.get("name").getAsString());
        meta.addProperty("description", product.get("shortDescription").getAsString());
        meta.add("productIdentifier", identifier(product.get("identifier").getAsString()));
        meta.addProperty("validityBegin", format.format(begin));
        meta.addProperty("validityEnd", format.format(begin.plusMinutes(product.get("validMinutes").getAsLong())));
        meta.addProperty("purchaseDatetime", format.format(OffsetDateTime.parse(ticket.get("purchased").getAsString())));
        return meta;
    }

    /**
     * A ticket's template (TicketDetails): one page (HTML) with the ticket's data, and a header of
     * its title and validity on white, the same in every ticket state.
     */
    private static JsonObject template(JsonObject meta) {
        String validity = meta.get("validityBegin").getAsString() + " – " + meta.get("validityEnd").getAsString();
        JsonArray pages = new JsonArray();
        pages.add("<h1>" + meta.get("title").getAsString() + "</h1><p>" + meta.get("description").getAsString()
                + "</p><p>" + validity + "</p><p>" + meta.get("purchaseId").getAsString() + "</p>");
        JsonObject ticketType = new JsonObject();
        ticketType.addProperty("typeId", 0);
        JsonObject template = new JsonObject();
        template.addProperty("productType", "default");
        template.add("pages", pages);
        template.add("ticketType", ticketType);
        JsonArray rows = new JsonArray();
        rows.add(headerRow(meta.get("title").getAsString(), 18));
        rows.add(headerRow(validity, 14));
        JsonObject background = new JsonObject();
        background.addProperty("type", "color");
        background.addProperty("color", "#FFFFFF");
        JsonObject layout = new JsonObject();
        layout.add("background", background);
        layout.add("rows", rows);
        JsonObject header = new JsonObject();
        for (String state : new String[]{"global", "base", "valid", "warn", "invalid", "returnPending", "returnValid"}) {
            header.add(state + "HeaderLayout", layout);
        }
        JsonObject headerTemplate = new JsonObject();
        headerTemplate.add("ticket", header);
        JsonObject details = new JsonObject();
        details.addProperty("purchaseId", meta.get("purchaseId").getAsString());
        details.add("template", template);
        details.add("headerTemplate", headerTemplate);
        return details;
    }

    private static JsonObject headerRow(String text, int textSize) {
        JsonObject column = new JsonObject();
        column.addProperty("type", "text");
        column.addProperty("width", 100);
        column.addProperty("text", text);
        column.addProperty("textSize", textSize);
        JsonArray columns = new JsonArray();
        columns.add(column);
        JsonObject row = new JsonObject();
        row.addProperty("height", textSize * 2);
        row.add("columns", columns);
        return row;
    }

    private byte[] sign(byte[] data) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(keys.getPrivate());
            signature.update(data);
            return signature.sign();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A DER element: its tag, its length, then the parts. */
    private static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            content.writeBytes(part);
        }
        int length = content.size();
        ByteArrayOutputStream element = new ByteArrayOutputStream();
        element.write(tag);
        // Only the short form and the one- and two-byte long forms are written, so an element's
        // content must stay under 65536 bytes. DER itself allows longer lengths, which this
        // certificate, with its 2048-bit key, does not need.
        if (length < 0x80) {
            element.write(length);
        } else if (length < 0x100) {
            element.write(0x81);
            element.write(length);
        } else {
            element.write(0x82);
            element.write(length >> 8);
            element.write(length & 0xff);
        }
        element.writeBytes(content.toByteArray());
        return element.toByteArray();
    }

    private static byte[] hex(String digits) {
        return HexFormat.of().parseHex(digits);
    }

    private static JsonArray owned(JsonObject account) {
        return account != null && account.has("tickets") ? account.getAsJsonArray("tickets") : new JsonArray();
    }

    private JsonObject account(String username) {
        for (JsonElement element : accounts) {
            if (element.getAsJsonObject().get("username").getAsString().equals(username)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject product(String id) {
        for (JsonElement element : catalogue.getAsJsonArray("products")) {
            if (element.getAsJsonObject().get("identifier").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) && object.get(key).isJsonPrimitive() ? object.get(key).getAsString() : null;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (text.isBlank()) {
                return new JsonObject();
            }
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        exchange.getResponseHeaders().set("Date", DateTimeFormatter.RFC_1123_DATE_TIME.withLocale(Locale.ENGLISH)
                .format(OffsetDateTime.now(ZoneOffset.UTC)));
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
