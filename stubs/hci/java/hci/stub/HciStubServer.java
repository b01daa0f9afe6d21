/*
 * Answers HCI requests and news-feed requests over HTTP on the loopback address, at a port the
 * system picks, and computes its answers from the network.json resource that start() reads once.
 * At /gate, handle parses the body with the app's Gson into an HCIRequest, and answer sends each
 * frame, by its request type, to location matching, the nearby search, the station board or the
 * subscription users. A frame of any other type, or one whose handler returns null for missing
 * input, gets err FAIL. Station boards add the summed stop gaps to each line's interval times, in
 * both directions, and repeat them every 1440 minutes. Users are kept only in the map, under the
 * instance lock.
 */
package hci.stub;

import app.base.net.hci.HciRequestExecutor;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import de.talnolor.hci.model.HCICoord;
import de.talnolor.hci.model.HCIJourneyFilter;
import de.talnolor.hci.model.HCILocation;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIServiceRequest;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCIServiceRequest_LocGeoPos;
import de.talnolor.hci.model.HCIServiceRequest_LocMatch;
import de.talnolor.hci.model.HCIServiceRequest_StationBoard;
import de.talnolor.hci.model.HCIServiceRequest_SubscrSearch;
import de.talnolor.hci.model.HCIServiceRequest_SubscrUserCreate;
import de.talnolor.hci.model.HCIServiceRequest_SubscrUserDetails;
import de.talnolor.hci.model.HCIServiceRequest_SubscrUserUpdate;
import de.talnolor.hci.model.HCIStationBoardType;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * STAND-IN for the HCI endpoint the app's requests go to (the transport company's server is not
 * available). A small HTTP server on this machine (127.0.0.1, a free port) that reads the app's
 * HCI requests with the app's own model classes and computes each answer from the request over
 * the data set hci-stub/network.json (stations, lines, intervals):
 * <ul>
 *   <li>LocMatch: the stations whose name contains the input, those starting with it first;</li>
 *   <li>LocGeoPos: the stations within the ring around the coordinate, nearest first;</li>
 *   <li>StationBoard: the departures (or arrivals) of all lines at the station from the requested
 *       date and time on, within the duration, filtered by product class, in time order;</li>
 *   <li>SubscrUserCreate / SubscrUserUpdate / SubscrUserDetails: users of the push subscription
 *       service kept while the server runs (ids U1, U2, ...) with their channels; an unknown user
 *       is refused (resultCode ERROR);</li>
 *   <li>SubscrSearch: the subscriptions of the data set with the time of their last message, for
 *       a known user.</li>
 * </ul>
 * Other methods answer with the service error "FAIL". No answer is canned.
 * <p>It also stands in for the news feeds of the transport company's web site (RSS 2.0, at
 * {@link #newsUrl(String)}): the entries of the data set's "news" for the channel that are
 * published by now, newest first; an unknown channel is not found (404).
 */
public final class HciStubServer {

    private final HttpServer http;
    private final JsonObject network;
    private final Gson gson = HciRequestExecutor.createGson(null);
    /** the users of the subscription service: id to their channels */
    private final Map<String, JsonArray> users = new HashMap<>();

    private HciStubServer(HttpServer http, JsonObject network) {
        this.http = http;
        this.network = network;
    }

    public static HciStubServer start() throws IOException {
        JsonObject network;
        try (InputStream in = HciStubServer.class.getClassLoader().getResourceAsStream("hci-stub/network.json")) {
            if (in == null) {
                throw new IOException("hci-stub/network.json is not on the class path");
            }
            network = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        HciStubServer server = new HciStubServer(http, network);
        http.createContext("/gate", server::handle);
        http.createContext("/news/", server::news);
        http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/gate";
    }

    /** The URL of the news feed of this channel. */
    public String newsUrl(String channel) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/news/" + channel;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] answer;
        int status = 200;
        try (InputStream in = exchange.getRequestBody()) {
            HCIRequest request = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), HCIRequest.class);
            answer = gson.toJson(answer(request)).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("err", "PARSE");
            error.addProperty("errTxt", String.valueOf(e.getMessage()));
            answer = error.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    JsonObject answer(HCIRequest request) {
        JsonObject result = new JsonObject();
        result.addProperty("ver", request.getVer() != null ? request.getVer().toString() : "1.18");
        result.addProperty("lang", request.getLang());
        result.addProperty("err", "OK");
        JsonArray frames = new JsonArray();
        for (HCIServiceRequestFrame frame : request.getSvcReqL()) {
            JsonObject out = new JsonObject();
            out.addProperty("meth", frame.getMeth() != null ? frame.getMeth().toString() : null);
            if (frame.getId() != null) {
                out.addProperty("id", frame.getId());
            }
            HCIServiceRequest req = frame.getReq();
            JsonObject res;
            if (req instanceof HCIServiceRequest_StationBoard) {
                res = stationBoard((HCIServiceRequest_StationBoard) req);
            } else if (req instanceof HCIServiceRequest_LocGeoPos) {
                res = nearby((HCIServiceRequest_LocGeoPos) req);
            } else if (req instanceof HCIServiceRequest_LocMatch) {
                res = match((HCIServiceRequest_LocMatch) req);
            } else if (req instanceof HCIServiceRequest_SubscrUserCreate) {
                HCIServiceRequest_SubscrUserCreate create = (HCIServiceRequest_SubscrUserCreate) req;
                res = userCreate(gson.toJsonTree(create.getChannels()).getAsJsonArray());
            } else if (req instanceof HCIServiceRequest_SubscrUserUpdate) {
                HCIServiceRequest_SubscrUserUpdate update = (HCIServiceRequest_SubscrUserUpdate) req;
                res = userUpdate(update.getUserId(), gson.toJsonTree(update.getChannels()).getAsJsonArray());
            } else if (req instanceof HCIServiceRequest_SubscrUserDetails) {
                res = userDetails(((HCIServiceRequest_SubscrUserDetails) req).getUserId());
            } else if (req instanceof HCIServiceRequest_SubscrSearch) {
                res = subscrSearch(((HCIServiceRequest_SubscrSearch) req).getUserId());
            } else {
                res = null;
            }
            if (res == null) {
                out.addProperty("err", "FAIL");
                out.addProperty("errTxt", "Method not offered by this server");
            } else {
                out.addProperty("err", "OK");
                out.add("res", res);
            }
            frames.add(out);
        }
        result.add("svcResL", frames);
        return result;
    }

    // --- news feeds

    private void news(HttpExchange exchange) throws IOException {
        String channel = exchange.getRequestURI().getPath().substring("/news/".length());
        List<JsonObject> entries = new ArrayList<>();
        String now = java.time.Instant.now().toString();
        for (JsonElement e : network.getAsJsonArray("news")) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.get("channel").getAsString().equals(channel) && entry.get("published").getAsString().compareTo(now) <= 0) {
                entries.add(entry);
            }
        }
        boolean known = false;
        for (JsonElement e : network.getAsJsonArray("news")) {
            known |= e.getAsJsonObject().get("channel").getAsString().equals(channel);
        }
        entries.sort(Comparator.comparing((JsonObject entry) -> entry.get("published").getAsString()).reversed());
        StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel><title>")
                .append(xml(channel)).append("</title>");
        java.time.format.DateTimeFormatter rfc822 = java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME;
        for (JsonObject entry : entries) {
            rss.append("<item><guid>").append(xml(entry.get("id").getAsString()))
                    .append("</guid><title>").append(xml(entry.get("title").getAsString()))
                    .append("</title><description>").append(xml(entry.get("text").getAsString()))
                    .append("</description><link>").append(xml(entry.get("link").getAsString()))
                    .append("</link><pubDate>").append(rfc822.format(java.time.ZonedDateTime.parse(entry.get("published").getAsString())))
                    .append("</pubDate>");
            if (entry.has("image") && !entry.get("image").isJsonNull()) {
                rss.append("<enclosure url=\"").append(xml(entry.get("image").getAsString())).append("\" type=\"image/png\"/>");
            }
            rss.append("</item>");
        }
        byte[] answer = rss.append("</channel></rss>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/rss+xml; charset=utf-8");
        exchange.sendResponseHeaders(known ? 200 : 404, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // --- push subscriptions

    private static JsonObject status(boolean ok) {
        JsonObject status = new JsonObject();
        status.addProperty("resultCode", ok ? "OK" : "ERROR");
        if (!ok) {
            status.addProperty("internalError", "unknown user");
        }
        return status;
    }

    private synchronized JsonObject userCreate(JsonArray channels) {
        String userId = "U" + (users.size() + 1);
        users.put(userId, channels);
        JsonObject res = new JsonObject();
        res.add("result", status(true));
        res.addProperty("userId", userId);
        return res;
    }

    private synchronized JsonObject userUpdate(String userId, JsonArray channels) {
        JsonObject res = new JsonObject();
        boolean known = users.containsKey(userId);
        if (known) {
            users.put(userId, channels);
            res.addProperty("userId", userId);
        }
        res.add("result", status(known));
        return res;
    }

    private synchronized JsonObject userDetails(String userId) {
        JsonObject res = new JsonObject();
        boolean known = users.containsKey(userId);
        if (known) {
            res.addProperty("userId", userId);
            res.add("channels", users.get(userId));
        }
        res.add("result", status(known));
        return res;
    }

    private synchronized JsonObject subscrSearch(String userId) {
        JsonObject res = new JsonObject();
        boolean known = users.containsKey(userId);
        if (known) {
            JsonArray ids = new JsonArray();
            for (JsonElement e : network.getAsJsonArray("subscriptions")) {
                JsonObject subscription = e.getAsJsonObject();
                JsonObject id = new JsonObject();
                id.addProperty("subscrId", subscription.get("subscrId").getAsInt());
                if (subscription.has("lastPush")) {
                    id.addProperty("lastPush", subscription.get("lastPush").getAsString());
                }
                ids.add(id);
            }
            res.addProperty("userId", userId);
            res.add("idSubscrL", ids);
        }
        res.add("result", status(known));
        return res;
    }

    /** The users the subscription service knows (for tests). */
    public synchronized Map<String, JsonArray> users() {
        return new HashMap<>(users);
    }

    // --- locations

    private JsonObject stationJson(JsonObject station, int dist) {
        JsonObject loc = new JsonObject();
        loc.addProperty("lid", "A=1@O=" + station.get("name").getAsString() + "@L=" + station.get("id").getAsString() + "@");
        loc.addProperty("extId", station.get("id").getAsString());
        loc.addProperty("name", station.get("name").getAsString());
        loc.addProperty("type", "S");
        loc.addProperty("pCls", station.get("products").getAsInt());
        JsonObject crd = new JsonObject();
        crd.addProperty("x", station.get("x").getAsInt());
        crd.addProperty("y", station.get("y").getAsInt());
        loc.add("crd", crd);
        if (dist >= 0) {
            loc.addProperty("dist", dist);
        }
        return loc;
    }

    private List<JsonObject> stations() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : network.getAsJsonArray("stations")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject station(HCILocation location) {
        if (location == null) {
            return null;
        }
        for (JsonObject s : stations()) {
            String id = s.get("id").getAsString();
            if (id.equals(location.getExtId()) || (location.getLid() != null && location.getLid().contains("@L=" + id + "@"))
                    || s.get("name").getAsString().equalsIgnoreCase(location.getName())) {
                return s;
            }
        }
        return null;
    }

    static int distance(int x1, int y1, int x2, int y2) {
        double lat1 = Math.toRadians(y1 / 1E6);
        double lat2 = Math.toRadians(y2 / 1E6);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians((x2 - x1) / 1E6);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    private JsonObject nearby(HCIServiceRequest_LocGeoPos req) {
        HCICoord center = req.getRing() != null ? req.getRing().getCCrd() : req.getCenterCrd();
        if (center == null || center.getX() == null || center.getY() == null) {
            return null;
        }
        int maxDist = req.getRing() != null && req.getRing().getMaxDist() != null ? req.getRing().getMaxDist() : 1000;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : stations()) {
            int d = distance(center.getX(), center.getY(), s.get("x").getAsInt(), s.get("y").getAsInt());
            if (d <= maxDist) {
                found.add(stationJson(s, d));
            }
        }
        found.sort(Comparator.comparingInt(o -> o.get("dist").getAsInt()));
        JsonArray locL = new JsonArray();
        int max = req.getMaxLoc() != null ? req.getMaxLoc() : found.size();
        for (int i = 0; i < found.size() && i < max; i++) {
            locL.add(found.get(i));
        }
        JsonObject res = new JsonObject();
        res.add("locL", locL);
        return res;
    }

    private JsonObject match(HCIServiceRequest_LocMatch req) {
        String input = req.getInput() != null && req.getInput().getLoc() != null ? req.getInput().getLoc().getName() : null;
        if (input == null) {
            return null;
        }
        String query = input.replace("?", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> starting = new ArrayList<>();
        List<JsonObject> containing = new ArrayList<>();
        for (JsonObject s : stations()) {
            String name = s.get("name").getAsString().toLowerCase(Locale.ROOT);
            if (name.startsWith(query)) {
                starting.add(stationJson(s, -1));
            } else if (name.contains(query)) {
                containing.add(stationJson(s, -1));
            }
        }
        JsonArray locL = new JsonArray();
        starting.forEach(locL::add);
        containing.forEach(locL::add);
        JsonObject match = new JsonObject();
        match.add("locL", locL);
        JsonObject res = new JsonObject();
        res.add("match", match);
        return res;
    }

    // --- departures

    private JsonObject stationBoard(HCIServiceRequest_StationBoard req) {
        JsonObject station = station(req.getStbLoc());
        if (station == null || req.getDate() == null || req.getTime() == null) {
            return null;
        }
        boolean departures = req.getType() != HCIStationBoardType.ARR;
        int from = minutes(req.getTime());
        int duration = req.getDur() != null && req.getDur() > 0 ? req.getDur() : 60;
        int max = req.getMaxJny() != null ? req.getMaxJny() : 50;
        int productMask = productMask(req.getJnyFltrL());

        JsonArray prodL = new JsonArray();
        List<JsonObject> journeys = new ArrayList<>();
        JsonArray lines = network.getAsJsonArray("lines");
        for (int l = 0; l < lines.size(); l++) {
            JsonObject line = lines.get(l).getAsJsonObject();
            JsonObject prod = new JsonObject();
            prod.addProperty("name", line.get("name").getAsString());
            prod.addProperty("nameS", line.get("name").getAsString());
            prod.addProperty("cls", line.get("cls").getAsInt());
            prodL.add(prod);
            if ((line.get("cls").getAsInt() & productMask) == 0) {
                continue;
            }
            List<String> stops = new ArrayList<>();
            line.getAsJsonArray("stops").forEach(e -> stops.add(e.getAsString()));
            List<Integer> gaps = new ArrayList<>();
            line.getAsJsonArray("minutes").forEach(e -> gaps.add(e.getAsInt()));
            int index = stops.indexOf(station.get("id").getAsString());
            if (index < 0) {
                continue;
            }
            for (int direction = 0; direction < 2; direction++) {
                // direction 0 runs along the list, 1 back; the end stop has no departures (start no arrivals)
                int last = direction == 0 ? stops.size() - 1 : 0;
                int first = direction == 0 ? 0 : stops.size() - 1;
                if (departures ? index == last : index == first) {
                    continue;
                }
                int offset = 0;
                for (int i = first; i != index; i += direction == 0 ? 1 : -1) {
                    offset += gaps.get(direction == 0 ? i : i - 1);
                }
                String destination = nameOf(stops.get(last));
                for (int t = line.get("first").getAsInt(); t <= line.get("last").getAsInt(); t += line.get("interval").getAsInt()) {
                    // the timetable runs every day: a board late in the evening reaches into the next day's service
                    for (int at = t + offset; at < from + duration; at += 1440) {
                        if (at >= from) {
                            journeys.add(journey(line, l, at, destination, req.getDate(), departures, direction));
                        }
                    }
                }
            }
        }
        journeys.sort(Comparator.comparingInt(j -> minutes(j.getAsJsonObject("stbStop")
                .get(departures ? "dTimeS" : "aTimeS").getAsString())));
        JsonArray jnyL = new JsonArray();
        for (int i = 0; i < journeys.size() && i < max; i++) {
            jnyL.add(journeys.get(i));
        }
        JsonObject common = new JsonObject();
        JsonArray locL = new JsonArray();
        locL.add(stationJson(station, -1));
        common.add("locL", locL);
        common.add("prodL", prodL);
        JsonObject res = new JsonObject();
        res.addProperty("type", departures ? "DEP" : "ARR");
        res.addProperty("sD", req.getDate());
        res.addProperty("sT", req.getTime());
        res.add("common", common);
        res.add("jnyL", jnyL);
        return res;
    }

    private JsonObject journey(JsonObject line, int prodX, int minute, String destination, String date, boolean departure, int direction) {
        JsonObject stop = new JsonObject();
        stop.addProperty("locX", 0);
        stop.addProperty(departure ? "dTimeS" : "aTimeS", hhmmss(minute));
        stop.addProperty(departure ? "dPlatfS" : "aPlatfS", String.valueOf(1 + direction));
        JsonObject jny = new JsonObject();
        jny.addProperty("jid", line.get("name").getAsString() + "|" + date + "|" + minute + "|" + direction);
        jny.addProperty("date", date);
        jny.addProperty("prodX", prodX);
        jny.addProperty("dirTxt", destination);
        jny.add("stbStop", stop);
        return jny;
    }

    private String nameOf(String id) {
        for (JsonObject s : stations()) {
            if (s.get("id").getAsString().equals(id)) {
                return s.get("name").getAsString();
            }
        }
        return id;
    }

    /** The product classes the journey filters let through ("PROD" filters with a class mask); all without one. */
    private static int productMask(List<HCIJourneyFilter> filters) {
        if (filters != null) {
            for (HCIJourneyFilter filter : filters) {
                if (filter.getType() != null && "PROD".equals(filter.getType().toString()) && filter.getValue() != null) {
                    return Integer.parseInt(filter.getValue());
                }
            }
        }
        return -1;
    }

    static int minutes(String hhmmss) {
        int day = hhmmss.length() > 6 ? Integer.parseInt(hhmmss.substring(0, hhmmss.length() - 6)) : 0;
        String t = hhmmss.substring(hhmmss.length() - 6);
        return day * 1440 + Integer.parseInt(t.substring(0, 2)) * 60 + Integer.parseInt(t.substring(2, 4));
    }

    static String hhmmss(int minutes) {
        int day = minutes / 1440;
        int m = minutes % 1440;
        return (day > 0 ? String.format(Locale.ROOT, "%02d", day) : "") + String.format(Locale.ROOT, "%02d%02d00", m / 60, m % 60);
    }
}
