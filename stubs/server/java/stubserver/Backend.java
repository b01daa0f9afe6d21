/*
 * Part of the stand-in server (stubs/server): the common base of the stand-in backends. It reads
 * the request (path below the backend's context, query, body), hands it to the backend and writes
 * the JSON answer; it also holds the server settings and the check of the privarel request
 * signature (HMAC-SHA1 of the body with the privarel password, base64).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Subclasses supply only answer; handle is final, so each request goes through read, then answer,
 * then the writing of the reply.
 */
abstract class Backend implements HttpHandler {
    final Path dataDir;
    final Properties settings;

    Backend(Path dataDir) {
        this.dataDir = dataDir;
        // The settings are loaded once, when the backend is built, so a missing server.properties
        // stops the backend from being created at all.
        this.settings = settings(dataDir);
    }

    /** server.properties of the data dir; a system property stubserver.NAME overrides NAME. */
    static Properties settings(Path dataDir) {
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(dataDir.resolve("server.properties"), StandardCharsets.UTF_8)) {
            p.load(r);
        } catch (IOException e) {
            throw new IllegalStateException("server.properties missing in " + dataDir, e);
        }
        // System properties are applied after the file is loaded, so they win: for example,
        // -Dstubserver.privarel.user=x replaces privarel.user from the file.
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("stubserver.")) {
                p.setProperty(name.substring("stubserver.".length()), System.getProperty(name));
            }
        }
        return p;
    }

    String setting(String name) {
        String value = settings.getProperty(name);
        if (value == null) {
            throw new IllegalStateException("setting " + name + " missing");
        }
        // The value is trimmed, so trailing spaces in server.properties do not reach comparisons
        // such as the privarel user and password check.
        return value.trim();
    }

    /** One request: method, path segments below the context, query parameters, body, headers. */
    record Request(String method, List<String> path, Map<String, String> query, byte[] body, Headers headers) {
        JsonObject json() {
            return Json.parseObject(body);
        }

        String segment(int i) {
            // An index past the end gives null rather than throwing: for the path [lines, v1],
            // segment(3) is null.
            return i < path.size() ? path.get(i) : null;
        }

        String header(String name) {
            return headers.getFirst(name);
        }
    }

    /** One answer: status, JSON body (null for none) and extra headers. */
    record Reply(int status, JsonElement body, Map<String, String> headers) {
        Reply header(String name, String value) {
            // The map is copied first because the replies built by ok, reply and noContent hold
            // Map.of, which is immutable; the original Reply is left unchanged.
            Map<String, String> h = new LinkedHashMap<>(headers);
            h.put(name, value);
            return new Reply(status, body, h);
        }
    }

    static Reply ok(JsonElement body) {
        return new Reply(200, body, Map.of());
    }

    static Reply reply(int status, JsonElement body) {
        return new Reply(status, body, Map.of());
    }

    static Reply noContent() {
        return new Reply(204, null, Map.of());
    }

    abstract Reply answer(Request request);

    @Override
    public final void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            Reply reply;
            try {
                reply = answer(read(exchange));
            } catch (RuntimeException e) {
                reply = reply(500, Json.obj("error", e.toString()));
            }
            Headers h = exchange.getResponseHeaders();
            reply.headers().forEach(h::set);
            if (reply.body() == null) {
                // A length of -1 tells HttpExchange that there is no body, which is how
                // noContent's 204 goes out.
                exchange.sendResponseHeaders(reply.status(), -1);
                return;
            }
            byte[] bytes = reply.body().toString().getBytes(StandardCharsets.UTF_8);
            // This is set after the reply's own headers, so it replaces any Content-Type a reply
            // chose; it must come before sendResponseHeaders, which fixes the headers.
            h.set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.status(), bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        String context = exchange.getHttpContext().getPath();
        // The context prefix is cut off: with context /cloud, /cloud/lines//v1 becomes [lines,
        // v1], because empty segments are dropped.
        String rawPath = exchange.getRequestURI().getRawPath().substring(context.length());
        List<String> path = new ArrayList<>();
        for (String s : rawPath.split("/")) {
            if (!s.isEmpty()) {
                // A plus is escaped before decoding so that it stays a plus in a path segment
                // ("A+B" stays "A+B") instead of turning into a space.
                path.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // Form fields from a URL-encoded body are merged into the query map and overwrite query
        // parameters of the same name; the raw body is still kept in the Request.
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            query.putAll(form(new String(body, StandardCharsets.UTF_8)));
        }
        return new Request(exchange.getRequestMethod(), path, query, body, exchange.getRequestHeaders());
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            // A pair such as "=x" has eq 0 and is stored whole as key "=x" with value ""; "flag"
            // gives flag with ""; a repeated key keeps its last value.
            if (eq > 0) {
                map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            } else if (!pair.isEmpty()) {
                map.put(decode(pair), "");
            }
        }
        return map;
    }

    private static String decode(String s) {
        // Unlike in read's path decoding, a plus here decodes to a space, as form encoding has it.
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /**
     * True when the request carries the privarel user and a signature (either header pair) that is the HMAC-SHA1 of its
     * body under the configured privarel password.
     */
    boolean signedByPrivarel(Request request) {
        // the journey planner's requests carry privarel-auth-*, the cloud's X-Privarel-*
        String user = request.header("privarel-auth-user") != null ? request.header("privarel-auth-user") : request.header("X-Privarel-User");
        String signature = request.header("privarel-auth-signature") != null ? request.header("privarel-auth-signature") : request.header("X-Privarel-Signature");
        // A missing or different user returns false; a missing privarel.user setting throws
        // instead, which handle answers with a 500.
        if (signature == null || !setting("privarel.user").equals(user)) {
            return false;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(setting("privarel.password").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // The HMAC covers the raw body bytes and is base64-encoded, then compared byte by byte
            // with the trimmed header value; a value of a different length gives false.
            byte[] expected = Base64.getEncoder().encode(mac.doFinal(request.body()));
            return MessageDigest.isEqual(expected, signature.trim().getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            // A crypto failure is wrapped unchecked, so handle turns it into a 500 reply.
            throw new IllegalStateException(e);
        }
    }
}
