/*
 * Part of the stand-in server (stubs/server): the mosaic backend, mounted at /mosaic.
 * - OAuth: POST realms/mosaic/protocol/openid-connect/token (client-credentials grant, checked
 *   against the configured client); every other call needs a bearer token from it, else 401 with
 *   "WWW-Authenticate: Bearer".
 * - Disturbance alarms: announcement/subscription/{create, user, togglePause, forceNotification,
 *   {id}} and the older paths subscription, subscriptions, userinfo, user; subscriptions are kept
 *   in memory and checked against the lines and stations of the data set.
 * - Push tokens: pushToken (register, DELETE to deregister). Push delivery is a plain stand-in: a
 *   forced notification is written to the server's log for each registered token of the account.
 * - Subscription tickets: ticketing/subscriptions/{activation token}/actions/createRetrievalToken,
 *   .../{retrieval token}, .../{retrieval token}/tickets/{ticket id},
 *   .../{retrieval token}/actions/revokeRetrievalToken (also straight below the base, as
 *   {token}[/{id}]: POST to create or revoke, GET to read), over the subscriptions of mosaic.json; ticket
 *   validity runs month by month from today, and the ticket content (base64 HTML) is signed (SHA256withRSA)
 *   with a key made once a JVM (StubServer.ticketPublicKey()).
 * Errors have the mosaic shape {"httpStatusCode":..., "error":{"code", "message", "errorCode"}}.
 */
package stubserver;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import stubserver.TransitData.Line;
import stubserver.TransitData.Station;

final class MosaicBackend extends Backend {
    private final TransitData data;
    private final JsonObject tickets;
    /** The key that signs the tickets, made once a JVM: the app reads its public half once (see retrievalTokens). */
    private static final KeyPair ticketKey = ticketKey();
    private final Map<String, Long> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> alarms = new LinkedHashMap<>();
    private final Set<String> paused = new HashSet<>();
    private final Map<String, JsonObject> pushTokens = new LinkedHashMap<>();
    /**
     * The retrieval tokens issued, each with its activation token: kept for the JVM, as a server keeps them while the app
     * restarts (tests start a server a class, and the app's ticket store and settings outlive it).
     */
    private static final Map<String, String> retrievalTokens = new ConcurrentHashMap<>();
    private int nextAlarmId = 1;

    MosaicBackend(Path dataDir) {
        super(dataDir);
        data = TransitData.load(dataDir, settings);
        try {
            tickets = Json.read(dataDir.resolve("mosaic.json")).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static KeyPair ticketKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The public key that checks the tickets' checksums, X.509 encoded, base64. */
    String ticketPublicKey() {
        return Base64.getEncoder().encodeToString(ticketKey.getPublic().getEncoded());
    }

    static Reply error(int status, String code, String message) {
        return reply(status, Json.obj("httpStatusCode", status, "error", Json.obj("code", code, "message", message, "errorCode", code)));
    }

    @Override
    synchronized Reply answer(Request r) {
        List<String> p = r.path();
        if (p.equals(List.of("realms", "mosaic", "protocol", "openid-connect", "token"))) {
            return token(r);
        }
        String auth = r.header("Authorization");
        Long expiry = auth == null || !auth.startsWith("Bearer ") ? null : accessTokens.get(auth.substring(7).trim());
        if (expiry == null || expiry < System.currentTimeMillis()) {
            return error(401, "UNAUTHORIZED", "A valid bearer token is required").header("WWW-Authenticate", "Bearer");
        }
        String method = r.method();
        if (p.size() >= 2 && p.get(0).equals("announcement") && p.get(1).equals("subscription")) {
            String what = p.size() > 2 ? p.get(2) : "";
            return switch (what) {
                case "" -> "GET".equals(method) ? listAlarms(r.query()) : createAlarm(r.json());
                case "create" -> createAlarm(r.json());
                case "user" -> userInfo(r.query().get("appId"), r.query().get("accountId"));
                case "togglePause" -> togglePause(r);
                case "forceNotification" -> forceNotification(r.json());
                default -> alarm(method, what, r.json());
            };
        }
        String first = p.isEmpty() ? "" : p.get(0);
        return switch (first) {
            case "subscription" -> p.size() > 1 ? alarm(method, p.get(1), r.json()) : createAlarm(r.json());
            case "subscriptions" -> listAlarms(r.query());
            case "user", "userinfo" -> userInfo(r.query().get("appId"), r.query().get("accountId"));
            case "pushToken" -> pushToken(method, p.subList(1, p.size()), r);
            case "ticketing" -> p.size() > 2 && p.get(1).equals("subscriptions")
                    ? ticketing(method, p.subList(2, p.size())) : error(404, "NOT_FOUND", "Unknown path");
            default -> subscriptionData(first) != null || retrievalTokens.containsKey(first)
                    ? ticketing(method, p) : error(404, "NOT_FOUND", "Unknown path " + String.join("/", p));
        };
    }

    // ---- OAuth

    private Reply token(Request r) {
        Map<String, String> form = r.query();
        String id = form.get("client_id"), secret = form.get("client_secret");
        String basic = r.header("Authorization");
        if (id == null && basic != null && basic.startsWith("Basic ")) {
            // The id and secret are split at the first colon and used as they stand. The OAuth
            // standard form-urlencodes both before the Basic encoding, and this stub does not undo
            // that, so a secret containing characters such as % or + reaches the check still
            // encoded.
            String[] pair = new String(Base64.getDecoder().decode(basic.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            id = pair[0];
            secret = pair.length > 1 ? pair[1] : null;
        }
        if (!"client_credentials".equals(form.get("grant_type"))) {
            return reply(400, Json.obj("error", "unsupported_grant_type"));
        }
        if (!setting("mosaic.clientId").equals(id) || !setting("mosaic.clientSecret").equals(secret)) {
            // OAuth (RFC 6749 5.2): 401 when the client authenticated with the Authorization header, else 400
            return reply(form.get("client_id") == null ? 401 : 400, Json.obj("error", "invalid_client"));
        }
        String token = UUID.randomUUID().toString();
        accessTokens.put(token, System.currentTimeMillis() + 1000L * Integer.parseInt(setting("mosaic.tokenSeconds")));
        // The reply carries only access_token. The OAuth standard also requires token_type and
        // recommends expires_in, so a client cannot learn from this reply that the token lapses
        // after mosaic.tokenSeconds; it meets the expiry only as a 401.
        return ok(Json.obj("access_token", token));
    }

    // ---- disturbance alarms

    private Reply createAlarm(JsonObject params) {
        JsonObject alarm = Json.obj("id", "alarm-" + nextAlarmId);
        Reply invalid = fill(alarm, params);
        if (invalid != null) {
            return invalid;
        }
        nextAlarmId++;
        alarms.put(Json.str(alarm, "id"), alarm);
        return ok(Json.obj("id", Json.str(alarm, "id")));
    }

    /** Copies the subscription parameters into the alarm after checking them against the data set. */
    private Reply fill(JsonObject alarm, JsonObject params) {
        String appId = Json.str(params, "appId"), accountId = Json.str(params, "accountId");
        if (appId == null || accountId == null) {
            return error(400, "BAD_REQUEST", "appId and accountId are required");
        }
        Line line = data.line(Json.str(params, "dlid"));
        if (line == null) {
            return error(400, "INVALID_LINE", "Unknown line " + Json.str(params, "dlid"));
        }
        for (JsonObject s : Json.objects(params, "stations")) {
            Station station = data.station(Json.str(s, "dhid"));
            station = station != null ? station : data.station(Json.str(s, "key"));
            if (station == null || !line.stops.contains(station)) {
                return error(400, "INVALID_STATION", "Station " + Json.str(s, "name") + " is not on line " + line.name);
            }
        }
        for (JsonObject period : Json.objects(params, "timePeriods")) {
            try {
                if (!LocalTime.parse(Json.str(period, "start")).isBefore(LocalTime.parse(Json.str(period, "end")))) {
                    return error(400, "INVALID_TIME_PERIOD", "A time period must start before it ends");
                }
            } catch (DateTimeParseException | NullPointerException e) {
                return error(400, "INVALID_TIME_PERIOD", "Times are HH:mm");
            }
        }
        for (String day : Json.strings(params, "weekdays")) {
            try {
                DayOfWeek.valueOf(day.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException e) {
                return error(400, "INVALID_WEEKDAY", "Unknown weekday " + day);
            }
        }
        boolean active = Json.bool(params, "active", true);
        alarm.addProperty("accountId", accountId);
        alarm.addProperty("active", active);
        alarm.addProperty("appId", appId);
        alarm.add("deactivationStatus", active ? JsonNull.INSTANCE : Json.obj("reason", "DEACTIVATED_BY_USER", "source", "APP"));
        alarm.addProperty("dlid", line.dlid);
        alarm.add("stations", Json.array(params, "stations"));
        alarm.add("timePeriods", Json.array(params, "timePeriods"));
        alarm.add("weekdays", Json.array(params, "weekdays"));
        return null;
    }

    private Reply listAlarms(Map<String, String> query) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : alarms.values()) {
            if (Json.str(a, "appId").equals(query.get("appId")) && Json.str(a, "accountId").equals(query.get("accountId"))) {
                list.add(a);
            }
        }
        return ok(Json.arr(list));
    }

    private Reply alarm(String method, String id, JsonObject params) {
        JsonObject alarm = alarms.get(id);
        if (alarm == null) {
            return error(404, "SUBSCRIPTION_NOT_FOUND", "No subscription " + id);
        }
        switch (method) {
            case "DELETE":
                alarms.remove(id);
                return noContent();
            case "PUT":
            case "POST":
            case "PATCH":
                JsonObject changed = alarm.deepCopy();
                Reply invalid = fill(changed, params);
                if (invalid != null) {
                    return invalid;
                }
                alarms.put(id, changed);
                return ok(changed);
            default:
                return ok(alarm);
        }
    }

    private Reply userInfo(String appId, String accountId) {
        if (appId == null || accountId == null) {
            return error(400, "BAD_REQUEST", "appId and accountId are required");
        }
        return ok(Json.obj("accountId", accountId, "appId", appId, "paused", paused.contains(appId + "/" + accountId)));
    }

    private Reply togglePause(Request r) {
        JsonObject body = r.json();
        String appId = Json.str(body, "appId", r.query().get("appId"));
        String accountId = Json.str(body, "accountId", r.query().get("accountId"));
        String key = appId + "/" + accountId;
        if (!paused.remove(key)) {
            paused.add(key);
        }
        return userInfo(appId, accountId);
    }

    /** Push delivery stand-in: logs the notice for each registered token of the account's alarms on its lines. */
    private Reply forceNotification(JsonObject body) {
        String id = Json.str(body, "announcementId"), appId = Json.str(body, "appId"), accountId = Json.str(body, "accountId");
        JsonObject notice = data.announcements.stream().filter(a -> Json.str(a, "id").equals(id)).findFirst().orElse(null);
        if (notice == null) {
            return error(404, "ANNOUNCEMENT_NOT_FOUND", "No announcement " + id);
        }
        List<Line> lines = data.lines(notice);
        boolean subscribed = alarms.values().stream().anyMatch(a -> Json.str(a, "accountId").equals(accountId)
                && Json.str(a, "appId").equals(appId) && Json.bool(a, "active", true) && lines.contains(data.line(Json.str(a, "dlid"))));
        if (subscribed && !paused.contains(appId + "/" + accountId)) {
            for (JsonObject token : pushTokens.values()) {
                if (accountId.equals(Json.str(token, "reference"))) {
                    System.out.println("push to " + Json.str(token, "pushToken") + ": " + Json.str(notice, "summary"));
                }
            }
        }
        return noContent();
    }

    private Reply pushToken(String method, List<String> rest, Request r) {
        JsonObject body = r.json();
        String token = !rest.isEmpty() ? rest.get(0) : Json.str(body, "pushToken", r.query().get("pushToken"));
        if (token == null || token.isBlank()) {
            return error(400, "BAD_REQUEST", "pushToken is required");
        }
        if ("DELETE".equals(method)) {
            return pushTokens.remove(token) == null ? error(404, "NOT_FOUND", "Unknown push token") : noContent();
        }
        pushTokens.put(token, Json.obj("appId", Json.str(body, "appId"), "pushToken", token, "reference", Json.str(body, "reference")));
        return noContent();
    }

    // ---- subscription tickets

    private JsonObject subscriptionData(String activationToken) {
        for (JsonObject s : Json.objects(tickets, "subscriptions")) {
            if (Json.str(s, "activationToken").equals(activationToken)) {
                return s;
            }
        }
        return null;
    }

    private YearMonth firstMonth(JsonObject s) {
        return YearMonth.now(data.zone).plusMonths(Json.integer(s, "startMonth", 0));
    }

    private YearMonth lastMonth(JsonObject s) {
        return firstMonth(s).plusMonths(Json.integer(s, "months", 1) - 1L);
    }

    private Instant begin(LocalDate day) {
        return day.atStartOfDay(data.zone).toInstant();
    }

    private Instant end(LocalDate day) {
        return begin(day.plusDays(1)).minusSeconds(1);
    }

    /** The months with a ticket: last, this and next month, within the subscription's validity. */
    private List<YearMonth> ticketMonths(JsonObject s) {
        List<YearMonth> months = new ArrayList<>();
        YearMonth now = YearMonth.now(data.zone);
        for (YearMonth m = now.minusMonths(1); !m.isAfter(now.plusMonths(1)); m = m.plusMonths(1)) {
            if (!m.isBefore(firstMonth(s)) && !m.isAfter(lastMonth(s))) {
                months.add(m);
            }
        }
        return months;
    }

    private static String subscriptionId(JsonObject s) {
        return "S" + Json.str(s, "activationToken").replaceAll("[^0-9]", "");
    }

    private JsonObject subscription(JsonObject s) {
        List<JsonObject> list = new ArrayList<>();
        for (YearMonth m : ticketMonths(s)) {
            Instant created = begin(m.atDay(1).minusDays(7));
            list.add(Json.obj("createdAt", created.toString(), "ticketId", subscriptionId(s) + "-" + m.format(DateTimeFormatter.ofPattern("yyyyMM")),
                    "updatedAt", created.toString(), "validFrom", begin(m.atDay(1)).toString(), "validTo", end(m.atEndOfMonth()).toString()));
        }
        String validTo = end(lastMonth(s).atEndOfMonth()).toString();
        return Json.obj("deliveryUntil", validTo, "firstName", Json.str(s, "firstName"), "lastName", Json.str(s, "lastName"),
                "organization", Json.str(s, "organization"), "productAreaName", Json.str(s, "productAreaName"),
                "productName", Json.str(s, "productName"), "status", Json.str(s, "status"), "tickets", list,
                "type", Json.str(s, "type"), "validFrom", begin(firstMonth(s).atDay(1)).toString(), "validTo", validTo);
    }

    private Reply ticketing(String method, List<String> p) {
        String token = p.get(0);
        List<String> rest = p.subList(1, p.size());
        if (rest.equals(List.of("actions", "createRetrievalToken")) || rest.isEmpty() && "POST".equals(method) && subscriptionData(token) != null) {
            return createRetrievalToken(token);
        }
        JsonObject s = subscriptionData(retrievalTokens.get(token));
        if (s == null) {
            return error(404, "SUBSCRIPTION_NOT_FOUND", "Unknown retrieval token");
        }
        if (rest.equals(List.of("actions", "revokeRetrievalToken")) || rest.isEmpty() && !"GET".equals(method)) {
            retrievalTokens.remove(token);
            return noContent();
        }
        if (rest.isEmpty()) {
            return ok(subscription(s));
        }
        String ticketId = rest.get(rest.size() - 1);
        for (YearMonth m : ticketMonths(s)) {
            String id = subscriptionId(s) + "-" + m.format(DateTimeFormatter.ofPattern("yyyyMM"));
            if (ticketId.equals(id) || ticketId.equals(subscriptionId(s)) && m.equals(YearMonth.now(data.zone))) {
                return ok(ticketData(s, id, m));
            }
        }
        return error(404, "TICKET_NOT_FOUND", "No ticket " + ticketId);
    }

    private Reply createRetrievalToken(String activationToken) {
        JsonObject s = subscriptionData(activationToken);
        if (s == null) {
            return error(404, "NOT_FOUND", "Unknown activation token");
        }
        if (!"ACTIVE".equals(Json.str(s, "status")) || lastMonth(s).isBefore(YearMonth.now(data.zone))) {
            return error(410, "TOKEN_EXPIRED", "The subscription has ended");
        }
        if (retrievalTokens.containsValue(activationToken)) {
            return error(409, "TOKEN_ALREADY_ACTIVATED", "The activation token is in use");
        }
        String retrieval = UUID.randomUUID().toString();
        retrievalTokens.put(retrieval, activationToken);
        return ok(Json.obj("retrievalToken", retrieval));
    }

    private JsonObject ticketData(JsonObject s, String ticketId, YearMonth m) {
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        // base64 HTML; the app puts the day's colour code in place of securityColorPlaceholder
        String content = "<html><body style=\"border-top: 2em solid securityColorPlaceholder\"><h1>" + Json.str(s, "productName") + "</h1><p>" + Json.str(s, "firstName") + " "
                + Json.str(s, "lastName") + "</p><p>" + Json.str(s, "organization") + "</p><p>" + Json.str(s, "productAreaName")
                + "</p><p>" + day.format(m.atDay(1)) + " - " + day.format(m.atEndOfMonth()) + "</p><p>" + ticketId + "</p></body></html>";
        content = Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.UTF_8));
        List<JsonObject> colors = new ArrayList<>();
        List<String> palette = Json.strings(tickets, "dayColors");
        for (LocalDate d = m.atDay(1); !d.isAfter(m.atEndOfMonth()); d = d.plusDays(1)) {
            colors.add(Json.obj("color", palette.get(d.getDayOfYear() % palette.size()), "validFrom", begin(d).toString(), "validTo", end(d).toString()));
        }
        return Json.obj("colorCodes", colors, "config", Json.object(tickets, "ticketConfig"),
                "ticket", Json.obj("checksum", sign(content), "content", content, "ticketId", ticketId));
    }

    private String sign(String content) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(ticketKey.getPrivate());
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
