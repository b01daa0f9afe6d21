/*
 * Part of the stand-in server (stubs/server): the journey-planner ("GTI") backend, mounted at
 * /gti. It answers the app's privarel REST client (POST gti/restapp/{init, checkName,
 * departureList, departureCourse, getRoute, getAnnouncements, getIndividualRoute, listStations,
 * listLines}) and its GTI client (POST gti/public/{init, listStations}), in their JSON formats,
 * computing each answer from the request over the data set. Every request must carry the privarel
 * signature (see Backend.signedByPrivarel); an unsigned or badly signed one gets 401.
 */
package stubserver;

import com.google.gson.JsonObject;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import stubserver.TransitData.Journey;
import stubserver.TransitData.Leg;
import stubserver.TransitData.Line;
import stubserver.TransitData.Place;
import stubserver.TransitData.Station;
import stubserver.TransitData.Trip;

/**
 * Answers each journey-planner request by computing it from the timetable data set loaded at
 * construction, after the signature check in answer() turns away unsigned calls with 401. answer()
 * dispatches on the second path segment, and a first segment of "restapp" switches init and
 * listStations to the richer answer shape. Requests name places as SDName objects, which resolve()
 * turns into a Spot: a station looked up by id, then by name, then by coordinate, then a point of
 * interest. walks() links a spot that is not a station to up to four nearby stations, with walking
 * minutes to each. getRoute() builds a Search over the day's connections filtered by desired
 * types, runs it forward or backward, and repeats it for schedules before and after. schedule()
 * and tariffInfo() then turn each Journey into the answer's JSON.
 */
final class GtiBackend extends Backend {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    private static final int ACCESS_RADIUS = 1500;

    private final TransitData data;

    GtiBackend(Path dataDir) {
        super(dataDir);
        data = TransitData.load(dataDir, settings);
    }

    @Override
    Reply answer(Request request) {
        if (!signedByPrivarel(request)) {
            return reply(401, Json.obj("returnCode", "ERROR_COMM", "errorText", "Authentication failed",
                    "errorDevInfo", "privarel-auth-signature does not match the body"));
        }
        JsonObject q = request.json();
        boolean restapp = "restapp".equals(request.segment(0));
        String method = request.segment(1) == null ? "" : request.segment(1);
        return switch (method) {
            case "init" -> ok(init(q, restapp));
            case "checkName" -> ok(checkName(q));
            case "departureList" -> ok(departureList(q));
            case "departureCourse" -> ok(departureCourse(q));
            case "getRoute" -> ok(getRoute(q));
            case "getAnnouncements" -> ok(announcements(q));
            case "getIndividualRoute" -> ok(individualRoute(q));
            case "listStations" -> ok(listStations(q, restapp));
            case "listLines" -> ok(listLines(q));
            default -> reply(404, error("ERROR_TEXT", "Unknown method " + method));
        };
    }

    private static JsonObject error(String code, String text) {
        return Json.obj("returnCode", code, "errorText", text);
    }

    private static boolean english(JsonObject q) {
        return "en".equals(Json.str(q, "language"));
    }

    // ---- shapes of the answers

    static JsonObject coordinate(double lat, double lon) {
        return Json.obj("x", lon, "y", lat, "type", "EPSG_4326");
    }

    static String combinedName(Station s) {
        return s.name + ", " + s.city;
    }

    private static List<String> serviceTags(Station s) {
        Set<String> tags = new LinkedHashSet<>();
        for (Line l : s.lines) {
            tags.add(l.vehicle("tag"));
        }
        return new ArrayList<>(tags);
    }

    static JsonObject sdName(Station s) {
        return Json.obj("name", s.name, "city", s.city, "combinedName", combinedName(s), "id", s.id, "globalId", s.globalId,
                "type", "STATION", "coordinate", coordinate(s.lat, s.lon), "serviceTypes", serviceTags(s), "hasStationInformation", false);
    }

    private static JsonObject sdName(Place p) {
        return Json.obj("name", p.name(), "city", p.city(), "combinedName", p.name() + ", " + p.city(), "id", p.id(),
                "type", "POI", "coordinate", coordinate(p.lat(), p.lon()));
    }

    private JsonObject tariffDetails(Station s) {
        return Json.obj("innerCity", "A".equals(s.zone), "tariffNames", List.of(Json.str(data.tariff, "name")), "rings", List.of(s.zone));
    }

    static JsonObject serviceType(Line line) {
        return Json.obj("simpleType", line.vehicle("simpleType"), "shortInfo", line.vehicle("shortInfo"),
                "longInfo", line.vehicle("longInfo"), "model", line.model);
    }

    /** The GTI "Service" of a line, with direction and origin when a trip is given. */
    static JsonObject service(Line line, Trip trip) {
        return Json.obj("name", line.name, "type", serviceType(line), "direction", trip == null ? null : trip.direction(),
                "directionId", trip == null ? null : trip.dir, "origin", trip == null ? null : trip.origin(), "id", line.key,
                "dlid", line.dlid, "carrierNameShort", line.carrierShort, "carrierNameLong", line.carrierLong);
    }

    private JsonObject gtiTime(ZonedDateTime t) {
        return Json.obj("date", DATE.format(t), "time", TIME.format(t));
    }

    private String iso(ZonedDateTime t) {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(t.toOffsetDateTime());
    }

    // ---- reading the request

    /** The GTITime of the request ("heute"/"jetzt" allowed, as GTI does), now when absent. */
    private LocalDateTime requestTime(JsonObject t) {
        LocalDateTime now = LocalDateTime.now(data.zone).truncatedTo(ChronoUnit.MINUTES);
        String date = Json.str(t, "date"), time = Json.str(t, "time");
        LocalDate d = date == null || date.equalsIgnoreCase("heute") || date.equalsIgnoreCase("today")
                ? now.toLocalDate() : LocalDate.parse(date, DateTimeFormatter.ofPattern("d.M.yyyy"));
        LocalTime tm = time == null || time.equalsIgnoreCase("jetzt") || time.equalsIgnoreCase("now")
                ? now.toLocalTime() : LocalTime.parse(time, DateTimeFormatter.ofPattern("H:mm"));
        return d.atTime(tm);
    }

    /** A place of the request: a station, or a point with the SDName to show for it. */
    record Spot(JsonObject sd, Station station, double lat, double lon) {
    }

    private Spot spot(Station s) {
        return new Spot(sdName(s), s, s.lat, s.lon);
    }

    private Spot resolve(JsonObject sd) {
        if (sd == null) {
            return null;
        }
        Station byId = data.station(Json.str(sd, "id"));
        if (byId == null) {
            byId = data.station(Json.str(sd, "globalId"));
        }
        if (byId != null) {
            return spot(byId);
        }
        String type = Json.str(sd, "type", "UNKNOWN");
        String name = Json.str(sd, "name", Json.str(sd, "combinedName"));
        List<Station> named = name == null ? List.of() : data.findStations(name);
        if (!named.isEmpty() && ("STATION".equals(type) || "UNKNOWN".equals(type))) {
            return spot(named.get(0));
        }
        JsonObject c = Json.object(sd, "coordinate");
        if (c != null && Json.dbl(c, "x") != null && Json.dbl(c, "y") != null) {
            JsonObject echo = sd.deepCopy();
            if ("UNKNOWN".equals(type)) {
                echo.addProperty("type", "COORDINATE");
            }
            return new Spot(echo, null, Json.dbl(c, "y"), Json.dbl(c, "x"));
        }
        if (!named.isEmpty()) {
            return spot(named.get(0));
        }
        List<Place> places = name == null ? List.of() : data.findPlaces(name);
        return places.isEmpty() ? null : new Spot(sdName(places.get(0)), null, places.get(0).lat(), places.get(0).lon());
    }

    /** Walking minutes from a spot to the stations it reaches: itself, or those around it. */
    private Map<Station, Integer> walks(Spot spot) {
        Map<Station, Integer> walks = new LinkedHashMap<>();
        if (spot.station() != null) {
            walks.put(spot.station(), 0);
            return walks;
        }
        List<Station> near = data.nearby(spot.lat(), spot.lon(), ACCESS_RADIUS);
        if (near.isEmpty()) {
            near = data.nearby(spot.lat(), spot.lon(), Double.MAX_VALUE);
        }
        for (Station s : near.subList(0, Math.min(4, near.size()))) {
            walks.put(s, data.walkMinutes(TransitData.distance(spot.lat(), spot.lon(), s.lat, s.lon)));
        }
        return walks;
    }

    // ---- init, station and line lists

    private JsonObject init(JsonObject q, boolean restapp) {
        JsonObject o = Json.obj("returnCode", "OK", "beginOfService", DATE.format(data.serviceBegin()),
                "endOfService", DATE.format(data.serviceEnd()), "id", "stubserver", "dataId", data.dataId,
                "buildDate", DATE.format(data.serviceBegin()), "buildTime", "00:00:00", "buildText", "Stand-in timetable " + data.dataId);
        if (restapp) {
            o.addProperty("version", "1");
            Map<String, String> known = Map.of("dataReleaseID", data.dataId, "timeZone", data.zone.getId());
            List<JsonObject> properties = new ArrayList<>();
            for (JsonObject p : Json.objects(q, "properties")) {
                String key = Json.str(p, "key");
                properties.add(Json.obj("key", key, "value", known.get(key)));
            }
            o.add("properties", Json.arr(properties));
        }
        return o;
    }

    /** Stations changed since the caller's data release: none when it is the current one, else all. */
    private JsonObject listStations(JsonObject q, boolean restapp) {
        boolean current = data.dataId.equals(Json.str(q, "dataReleaseID"));
        List<JsonObject> stations = new ArrayList<>();
        for (Station s : current ? List.<Station>of() : data.stations) {
            JsonObject o = Json.obj("id", s.id, "exists", true, "name", s.name, "city", s.city, "combinedName", combinedName(s));
            if (restapp) {
                List<String> types = new ArrayList<>();
                s.lines.forEach(l -> types.add(l.category));
                o.add("shortcuts", Json.arr(List.of(s.shortcut)));
                o.add("aliasses", Json.arr(s.aliases));
                o.add("vehicleTypes", Json.arr(types));
                o.add("coordinate", coordinate(s.lat, s.lon));
            } else {
                o.add("coordinate", Json.obj("x", s.lon, "y", s.lat));
            }
            stations.add(o);
        }
        return Json.obj("returnCode", "OK", "dataReleaseID", data.dataId, "stations", stations);
    }

    private JsonObject listLines(JsonObject q) {
        boolean current = data.dataId.equals(Json.str(q, "dataReleaseID"));
        boolean sublines = Json.bool(q, "withSublines", false);
        List<JsonObject> lines = new ArrayList<>();
        for (Line l : current ? List.<Line>of() : data.lines) {
            List<JsonObject> subs = new ArrayList<>();
            for (int dir : new int[] {1, 6}) {
                List<JsonObject> seq = new ArrayList<>();
                for (Station s : l.stops) {
                    seq.add(Json.obj("id", s.id, "name", s.name));
                }
                if (dir == 6) {
                    java.util.Collections.reverse(seq);
                }
                subs.add(Json.obj("sublineNumber", String.valueOf(dir), "vehicleType", l.category, "stationSequence", seq));
            }
            lines.add(Json.obj("id", l.key, "type", serviceType(l), "name", l.name, "carrierNameShort", l.carrierShort,
                    "carrierNameLong", l.carrierLong, "sublines", sublines ? subs : null, "exists", true));
        }
        return Json.obj("returnCode", "OK", "dataReleaseID", data.dataId, "lines", lines);
    }

    // ---- checkName

    private JsonObject checkName(JsonObject q) {
        JsonObject the = Json.object(q, "theName");
        if (the == null) {
            return error("ERROR_TEXT", "theName missing");
        }
        int maxList = Json.integer(q, "maxList", Integer.MAX_VALUE);
        String type = Json.str(the, "type", "UNKNOWN");
        String name = Json.str(the, "name", Json.str(the, "combinedName"));
        JsonObject c = Json.object(the, "coordinate");
        List<JsonObject> results = new ArrayList<>();
        Station byId = data.station(Json.str(the, "id"));
        Station named = data.station(name);
        if (byId == null && named != null && (name.equals(named.id) || name.equals(named.globalId))) {
            byId = named; // a station's id given as the name (the app's saved places of old keep the id)
        }
        if (byId != null) {
            results.add(sdName(byId));
        } else if (c != null && Json.dbl(c, "x") != null && (name == null || "COORDINATE".equals(type) || "STATION".equals(type))) {
            double lat = Json.dbl(c, "y"), lon = Json.dbl(c, "x");
            for (Station s : data.nearby(lat, lon, Json.integer(q, "maxDistance", 1000))) {
                int meters = (int) Math.round(TransitData.distance(lat, lon, s.lat, s.lon));
                JsonObject o = sdName(s);
                o.addProperty("distance", meters);
                o.addProperty("time", data.walkMinutes(meters));
                results.add(o);
            }
        } else if (name != null) {
            boolean typeSwitch = Json.bool(q, "allowTypeSwitch", true);
            boolean any = "UNKNOWN".equals(type) || typeSwitch;
            if ("STATION".equals(type) || any) {
                data.findStations(name).forEach(s -> results.add(sdName(s)));
            }
            if ("POI".equals(type) || any) {
                data.findPlaces(name).forEach(p -> results.add(sdName(p)));
            }
        }
        if (results.isEmpty() && name != null && c != null && Json.dbl(c, "x") != null) {
            results.add(the.deepCopy()); // an address the app geocoded itself: confirmed as it is
        }
        if (Json.bool(q, "tariffDetails", false)) {
            for (JsonObject r : results) {
                Station s = data.station(Json.str(r, "id"));
                if (s != null) {
                    r.add("tariffDetails", tariffDetails(s));
                }
            }
        }
        return Json.obj("returnCode", "OK", "results", results.subList(0, Math.min(maxList, results.size())));
    }

    // ---- departureList

    private Set<String> typeNames(Line l) {
        String simple = l.vehicle("simpleType");
        return new java.util.HashSet<>(List.of(l.vehicle("listType"), l.category, simple, "TRAIN".equals(simple) ? "ZUG" : simple));
    }

    private JsonObject departureList(JsonObject q) {
        LocalDateTime time = requestTime(Json.object(q, "time"));
        Set<Station> stations = new LinkedHashSet<>();
        List<JsonObject> asked = new ArrayList<>(Json.objects(q, "stations"));
        if (Json.object(q, "station") != null) {
            asked.add(0, Json.object(q, "station"));
        }
        for (JsonObject sd : asked) {
            Spot spot = resolve(sd);
            if (spot != null) {
                stations.add(spot.station() != null ? spot.station() : walks(spot).keySet().iterator().next());
            }
        }
        if (stations.isEmpty()) {
            JsonObject e = error("ERROR_TEXT", english(q) ? "Station not found" : "Haltestelle nicht gefunden");
            e.add("time", gtiTime(time.atZone(data.zone)));
            return e;
        }
        int window = Json.integer(q, "maxTimeOffset", 120);
        int maxList = Json.integer(q, "maxList", 30);
        boolean departures = Json.bool(q, "departure", true);
        boolean realtime = Json.bool(q, "useRealtime", false);
        List<String> types = Json.strings(q, "serviceTypes");
        List<JsonObject> filters = Json.objects(q, "filter");
        LocalDate base = time.toLocalDate();
        int from = time.getHour() * 60 + time.getMinute();

        record Event(int minute, Trip trip, int stop) {
        }
        List<Event> events = new ArrayList<>();
        for (LocalDate d = base; !d.isAfter(base.plusDays((from + window) / TransitData.DAY)); d = d.plusDays(1)) {
            for (Trip t : data.trips(d)) {
                for (Station s : stations) {
                    int i = t.index(s);
                    if (i < 0 || (departures ? i == t.stops.size() - 1 : i == 0)) {
                        continue;
                    }
                    int m = t.at(i, base);
                    if (m < from || m > from + window) {
                        continue;
                    }
                    if (!types.isEmpty() && types.stream().noneMatch(typeNames(t.line)::contains)) {
                        continue;
                    }
                    if (!filters.isEmpty() && filters.stream().noneMatch(f -> filterMatches(f, t.line, s))) {
                        continue;
                    }
                    events.add(new Event(m, t, i));
                }
            }
        }
        events.sort(Comparator.comparingInt(Event::minute).thenComparing(e -> e.trip().line.name));
        List<JsonObject> list = new ArrayList<>();
        for (Event e : events.subList(0, Math.min(maxList, events.size()))) {
            Trip t = e.trip();
            list.add(Json.obj("line", service(t.line, t), "directionId", t.dir, "timeOffset", e.minute() - from,
                    "delay", realtime ? t.delaySeconds() : null, "extra", false, "cancelled", realtime && t.cancelled(),
                    "serviceId", t.serviceId, "station", sdName(t.stops.get(e.stop())), "platform", t.platforms[e.stop()],
                    "realtimePlatform", realtime ? t.platforms[e.stop()] : null));
        }
        Set<String> lineTypes = new TreeSet<>();
        List<JsonObject> filterList = new ArrayList<>();
        for (Line l : data.lines) {
            List<Station> served = stations.stream().filter(l.stops::contains).toList();
            if (served.isEmpty()) {
                continue;
            }
            lineTypes.add(l.vehicle("listType"));
            for (String towards : List.of(l.stops.get(l.stops.size() - 1).name, l.stops.get(0).name)) {
                filterList.add(Json.obj("serviceID", l.key, "stationIDs", served.stream().map(s -> s.id).toList(),
                        "label", l.name + " " + towards, "serviceName", l.name));
            }
        }
        return Json.obj("returnCode", "OK", "time", gtiTime(time.atZone(data.zone)), "departures", list,
                "filter", Json.bool(q, "returnFilters", false) ? filterList : null, "serviceTypes", new ArrayList<>(lineTypes));
    }

    private static boolean filterMatches(JsonObject f, Line line, Station s) {
        String id = Json.str(f, "serviceID");
        List<String> ids = Json.strings(f, "stationIDs");
        boolean lineOk = id == null || id.equals(line.key) || id.equals(line.id) || id.equals(line.dlid);
        return lineOk && (ids.isEmpty() || ids.contains(s.id) || ids.contains(s.globalId));
    }

    // ---- departureCourse

    private JsonObject departureCourse(JsonObject q) {
        Line line = data.line(Json.str(q, "lineKey"));
        if (line == null) {
            return error("ERROR_TEXT", english(q) ? "Line not found" : "Linie nicht gefunden");
        }
        Spot spot = resolve(Json.object(q, "station"));
        Station station = spot == null ? null : spot.station();
        String timeText = Json.str(q, "time");
        ZonedDateTime time = timeText == null ? ZonedDateTime.now(data.zone) : instant(timeText);
        int minute = time.getHour() * 60 + time.getMinute();
        int serviceId = Json.integer(q, "serviceId", -1);
        String direction = Json.str(q, "direction");
        Trip trip = null;
        int bestScore = Integer.MAX_VALUE;
        for (Trip t : data.trips(time.toLocalDate())) {
            if (t.line != line) {
                continue;
            }
            if (serviceId >= 0) {
                if (t.serviceId == serviceId) {
                    trip = t;
                    break;
                }
                continue;
            }
            int i = station == null ? -1 : t.index(station);
            if (i < 0) {
                continue;
            }
            int score = Math.abs(t.times[i] - minute) * 2 + (direction == null || direction.equals(t.direction()) ? 0 : 1);
            if (score < bestScore && Math.abs(t.times[i] - minute) <= 1) {
                bestScore = score;
                trip = t;
            }
        }
        if (trip == null) {
            return error("ERROR_TEXT", english(q) ? "Trip not found" : "Fahrt nicht gefunden");
        }
        int k = station == null || trip.index(station) < 0 ? 0 : trip.index(station);
        String segments = Json.str(q, "segments", "ALL");
        int a = "AFTER".equals(segments) ? k : 0;
        int b = "BEFORE".equals(segments) ? k : trip.stops.size() - 1;
        boolean path = Json.bool(q, "showPath", false);
        int delay = trip.delaySeconds();
        boolean cancelled = trip.cancelled();
        List<JsonObject> elements = new ArrayList<>();
        for (int i = a; i < b; i++) {
            Station s1 = trip.stops.get(i), s2 = trip.stops.get(i + 1);
            elements.add(Json.obj("fromStation", sdName(s1), "toStation", sdName(s2),
                    "depTime", iso(data.time(trip.date, trip.times[i])), "arrTime", iso(data.time(trip.date, trip.times[i + 1])),
                    "fromPlatform", trip.platforms[i], "toPlatform", trip.platforms[i + 1], "model", line.model,
                    "depDelay", delay, "arrDelay", delay, "fromExtra", false, "fromCancelled", cancelled, "toExtra", false,
                    "toCancelled", cancelled, "path", path ? Json.obj("track", List.of(coordinate(s1.lat, s1.lon), coordinate(s2.lat, s2.lon))) : null));
        }
        return Json.obj("returnCode", "OK", "courseElements", elements, "extra", false, "cancelled", cancelled);
    }

    // ---- getRoute

    /** One end of a search: the spot and the walking minutes to (or from) its stations. */
    record End(Spot spot, Map<Station, Integer> walks) {
    }

    private final class Search {
        final List<TransitData.Conn> conns;
        final End start, dest, via;

        Search(List<TransitData.Conn> conns, End start, End dest, End via) {
            this.conns = conns;
            this.start = start;
            this.dest = dest;
            this.via = via;
        }

        /** Earliest arrival leaving at or after time, through via if one is given. */
        Journey forward(int time) {
            if (via == null) {
                return data.forward(conns, start.walks(), dest.walks(), time);
            }
            Journey first = data.forward(conns, start.walks(), via.walks(), time);
            Journey second = first == null ? null : data.forward(conns, via.walks(), dest.walks(), first.end() + data.changeMinutes);
            return join(first, second);
        }

        /** Latest departure arriving by deadline, through via if one is given. */
        Journey backward(int deadline) {
            if (via == null) {
                return data.latest(conns, start.walks(), dest.walks(), deadline);
            }
            Journey second = data.latest(conns, via.walks(), dest.walks(), deadline);
            Journey first = second == null ? null : data.latest(conns, start.walks(), via.walks(), second.start() - data.changeMinutes);
            return join(first, second);
        }

        private Journey join(Journey first, Journey second) {
            if (first == null || second == null) {
                return null;
            }
            List<Leg> legs = new ArrayList<>(first.legs());
            legs.addAll(second.legs());
            return new Journey(legs, first.accessWalk(), second.egressWalk());
        }
    }

    private JsonObject getRoute(JsonObject q) {
        boolean en = english(q);
        Spot start = resolve(Json.object(q, "start")), dest = resolve(Json.object(q, "dest"));
        if (start == null || dest == null) {
            return error("ERROR_TEXT", start == null ? (en ? "Start not found" : "Start nicht gefunden") : (en ? "Destination not found" : "Ziel nicht gefunden"));
        }
        End from = end(start, resolve(Json.object(q, "forcedStart")));
        End to = end(dest, resolve(Json.object(q, "forcedDest")));
        Spot viaSpot = resolve(Json.object(q, "via"));
        End via = viaSpot == null ? null : new End(viaSpot, walks(viaSpot));
        if (start.station() != null && start.station() == dest.station()
                || TransitData.distance(start.lat(), start.lon(), dest.lat(), dest.lon()) < 200) {
            return error("START_DEST_TOO_CLOSE", en ? "Start and destination are too close" : "Start und Ziel liegen zu nah beieinander");
        }
        boolean departure = Json.bool(q, "timeIsDeparture", true);
        LocalDateTime time = requestTime(Json.object(q, "time"));
        JsonObject cont = Json.bool(q, "continousSearch", false) ? Json.object(q, "contSearchByServiceId") : null;
        if (cont != null) {
            time = requestTime(Json.object(cont, "plannedDepArrTime"));
        }
        boolean realtime = !"PLANDATA".equals(Json.str(q, "realtime", "AUTO"));
        LocalDate base = departure ? time.toLocalDate() : time.toLocalDate().minusDays(1);
        int t = (int) ChronoUnit.MINUTES.between(base.atStartOfDay(), time);
        Set<String> desired = desiredTypes(q);
        Search search = new Search(data.connections(base, realtime).stream()
                .filter(c -> desired.isEmpty() || desired.contains(c.trip().line.vehicle("tag"))).toList(), from, to, via);

        List<Journey> journeys = new ArrayList<>();
        Journey main = departure ? search.forward(cont == null ? t : t + 1) : search.backward(cont == null ? t : t - 1);
        if (main == null) {
            return error("ERROR_ROUTE", en ? "No connection found" : "Keine Verbindung gefunden");
        }
        journeys.add(main);
        int after = Json.integer(q, "schedulesAfter", 0) + Math.max(1, Json.integer(q, "numberOfSchedules", 1)) - 1;
        for (int i = 0; i < after; i++) {
            Journey next = search.forward(journeys.get(journeys.size() - 1).start() + 1);
            if (next == null) {
                break;
            }
            journeys.add(next);
        }
        for (int i = 0; i < Json.integer(q, "schedulesBefore", 0); i++) {
            Journey previous = search.backward(journeys.get(0).end() - 1);
            if (previous == null) {
                break;
            }
            journeys.add(0, previous);
        }
        List<JsonObject> schedules = new ArrayList<>();
        boolean affected = false;
        for (Journey j : journeys) {
            schedules.add(schedule(q, j, from.spot(), to.spot(), base, schedules.size(), realtime));
            affected |= realtime && j.legs().stream().anyMatch(l -> l.trip().delaySeconds() > 0);
        }
        return Json.obj("returnCode", "OK", "schedules", schedules, "realtimeAffected", affected);
    }

    /**
     * The transport types a DesiredType penalty keeps the search to ("u,s:10000": U- and S-Bahn, the
     * others' penalty too high to ride); the app's bus types are the data's "bus". None: all types.
     */
    private static Set<String> desiredTypes(JsonObject q) {
        Set<String> types = new LinkedHashSet<>();
        for (JsonObject p : Json.objects(q, "penalties")) {
            if ("DesiredType".equals(Json.str(p, "name"))) {
                for (String code : Json.str(p, "value", "").split(":")[0].split(",")) {
                    types.add(code.endsWith("bus") ? "bus" : code);
                }
            }
        }
        return types;
    }

    /** A search end; a forced station (the app's "start station") is reached from the spot on foot. */
    private End end(Spot spot, Spot forced) {
        if (forced != null && forced.station() != null) {
            Station s = forced.station();
            return new End(spot, Map.of(s, data.walkMinutes(TransitData.distance(spot.lat(), spot.lon(), s.lat, s.lon))));
        }
        return new End(spot, walks(spot));
    }

    private JsonObject stopAt(Trip trip, int i, LocalDate base, boolean arrival, boolean realtime) {
        JsonObject o = sdName(trip.stops.get(i));
        ZonedDateTime when = data.time(base, trip.at(i, base));
        o.add(arrival ? "arrTime" : "depTime", gtiTime(when));
        if (realtime) {
            o.addProperty(arrival ? "arrDelay" : "depDelay", trip.delaySeconds());
            o.addProperty("cancelled", trip.cancelled());
            o.addProperty("realtimePlatform", trip.platforms[i]);
        }
        o.addProperty("platform", trip.platforms[i]);
        return o;
    }

    private JsonObject walk(JsonObject q, JsonObject fromSd, int dep, JsonObject toSd, int arr, LocalDate base) {
        JsonObject from = fromSd.deepCopy(), to = toSd.deepCopy();
        from.add("depTime", gtiTime(data.time(base, dep)));
        to.add("arrTime", gtiTime(data.time(base, arr)));
        JsonObject line = Json.obj("name", english(q) ? "Footpath" : "Fußweg", "type", Json.obj("simpleType", "FOOTPATH"));
        List<JsonObject> paths = Json.bool(q, "withPaths", false)
                ? List.of(Json.obj("track", List.of(Json.object(fromSd, "coordinate"), Json.object(toSd, "coordinate")))) : null;
        return Json.obj("from", from, "to", to, "line", line, "paths", paths);
    }

    private JsonObject schedule(JsonObject q, Journey j, Spot start, Spot dest, LocalDate base, int id, boolean realtime) {
        List<JsonObject> elements = new ArrayList<>();
        Leg first = j.legs().get(0), last = j.legs().get(j.legs().size() - 1);
        if (j.accessWalk() > 0) {
            elements.add(walk(q, start.sd(), j.start(), sdName(j.first()), first.dep(), base));
        }
        for (Leg l : j.legs()) {
            Trip t = l.trip();
            List<JsonObject> track = new ArrayList<>(), stops = new ArrayList<>();
            for (int i = l.from(); i <= l.to(); i++) {
                Station s = t.stops.get(i);
                track.add(coordinate(s.lat, s.lon));
                if (i > l.from() && i < l.to()) {
                    JsonObject stop = stopAt(t, i, base, true, realtime);
                    stop.add("depTime", gtiTime(data.time(base, t.at(i, base))));
                    stops.add(stop);
                }
            }
            elements.add(Json.obj("from", stopAt(t, l.from(), base, false, realtime), "to", stopAt(t, l.to(), base, true, realtime),
                    "line", service(t.line, t), "paths", Json.bool(q, "withPaths", false) ? List.of(Json.obj("track", track)) : null,
                    "extra", false, "cancelled", realtime && t.cancelled(),
                    "intermediateStops", Json.bool(q, "intermediateStops", false) ? stops : null, "serviceId", t.serviceId));
        }
        if (j.egressWalk() > 0) {
            elements.add(walk(q, sdName(j.last()), last.arr(), dest.sd(), j.end(), base));
        }
        int firstDelay = first.trip().delaySeconds(), lastDelay = last.trip().delaySeconds();
        return Json.obj("start", start.sd(), "dest", dest.sd(), "routeId", id, "time", j.end() - j.start(),
                "footpathTime", j.accessWalk() + j.egressWalk(),
                "plannedDepartureTime", iso(data.time(base, j.start())),
                "realDepartureTime", realtime ? iso(data.time(base, j.start()).plusSeconds(j.accessWalk() == 0 ? firstDelay : 0)) : null,
                "plannedArrivalTime", iso(data.time(base, j.end())),
                "realArrivalTime", realtime ? iso(data.time(base, j.end()).plusSeconds(lastDelay)) : null,
                "tariffInfos", List.of(tariffInfo(j)), "scheduleElements", elements,
                "contSearchBefore", Json.obj("lineKey", last.trip().line.key, "plannedDepArrTime", gtiTime(data.time(base, j.end())),
                        "serviceId", last.trip().serviceId),
                "contSearchAfter", Json.obj("lineKey", first.trip().line.key, "plannedDepArrTime", gtiTime(data.time(base, j.start())),
                        "serviceId", first.trip().serviceId));
    }

    /** The tariff of a journey: its level follows from the number of zones it passes through. */
    private JsonObject tariffInfo(Journey j) {
        Set<String> zones = new TreeSet<>();
        for (Leg l : j.legs()) {
            for (int i = l.from(); i <= l.to(); i++) {
                zones.add(l.trip().stops.get(i).zone);
            }
        }
        JsonObject level = null;
        for (JsonObject lv : Json.objects(data.tariff, "levels")) {
            if (level == null && Json.integer(lv, "zones", 0) >= zones.size()) {
                level = lv;
            }
        }
        List<JsonObject> tickets = new ArrayList<>();
        for (JsonObject kind : Json.objects(data.tariff, "kinds")) {
            double price = Math.round(Json.dbl(level, "price") * Json.dbl(kind, "factor") * 100) / 100.0;
            tickets.add(Json.obj("tariffKindLabel", Json.str(kind, "label"), "tariffLevelLabel", Json.str(level, "label"),
                    "tariffKindID", Json.integer(kind, "id"), "tariffLevelID", Json.integer(level, "id"), "basePrice", price,
                    "currency", Json.str(data.tariff, "currency"), "regionType", "ZONE"));
        }
        return Json.obj("tariffName", Json.str(data.tariff, "name"),
                "tariffRegions", List.of(Json.obj("regionType", "ZONE", "alternatives", List.of(Json.obj("regions", new ArrayList<>(zones))))),
                "regionTexts", List.of(String.join(", ", zones)), "extraFareType", "NO", "ticketInfos", tickets);
    }

    // ---- getAnnouncements

    private JsonObject announcements(JsonObject q) {
        List<String> names = Json.strings(q, "names").stream().map(String::toLowerCase).toList();
        JsonObject range = Json.object(q, "timeRange");
        ZonedDateTime begin = instant(Json.str(range, "begin")), end = instant(Json.str(range, "end"));
        String planFilter = Json.str(q, "filterPlanned", "NO_FILTER");
        boolean broadcast = Json.bool(q, "showBroadcastRelevant", false);
        List<JsonObject> list = new ArrayList<>();
        ZonedDateTime lastUpdate = null;
        for (JsonObject a : data.announcements) {
            boolean planned = Json.bool(a, "planned", false);
            if ("ONLY_PLANNED".equals(planFilter) && !planned || "ONLY_UNPLANNED".equals(planFilter) && planned) {
                continue;
            }
            List<JsonObject> validities = new ArrayList<>();
            for (var v : Json.array(a, "validities")) {
                validities.add(Json.obj("begin", iso(data.relative(v.getAsJsonArray().get(0).getAsString())),
                        "end", iso(data.relative(v.getAsJsonArray().get(1).getAsString()))));
            }
            List<JsonObject> locations = new ArrayList<>();
            Set<String> mentioned = new LinkedHashSet<>();
            for (JsonObject loc : Json.objects(a, "locations")) {
                Line line = data.line(Json.str(loc, "line"));
                Station b = data.station(Json.str(loc, "begin")), e = data.station(Json.str(loc, "end"));
                String name = Json.str(loc, "name", line == null ? null : line.name);
                locations.add(Json.obj("type", Json.str(loc, "type", "SINGLE_LINE"), "name", name,
                        "line", line == null ? null : service(line, null), "begin", b == null ? null : sdName(b),
                        "end", e == null ? null : sdName(e), "bothDirections", Json.bool(loc, "bothDirections", true)));
                for (Object n : new Object[] {name, line == null ? null : line.key, b == null ? null : b.name, e == null ? null : e.name}) {
                    if (n != null) {
                        mentioned.add(n.toString().toLowerCase());
                    }
                }
            }
            if (!data.valid(a, begin, end) || !names.isEmpty() && names.stream().noneMatch(mentioned::contains)) {
                continue;
            }
            var publication = Json.array(a, "publication");
            ZonedDateTime modified = data.relative(Json.str(a, "lastModified"));
            lastUpdate = lastUpdate == null || modified.isAfter(lastUpdate) ? modified : lastUpdate;
            list.add(Json.obj("description", Json.str(a, "description"),
                    "publication", Json.obj("begin", iso(data.relative(publication.get(0).getAsString())),
                            "end", iso(data.relative(publication.get(1).getAsString()))),
                    "validities", validities, "lastModified", iso(modified), "id", Json.str(a, "id"), "version", Json.integer(a, "version"),
                    "summary", Json.str(a, "summary"), "locations", locations, "links", Json.array(a, "links"), "planned", planned,
                    "reason", Json.str(a, "reason"), "broadcastRelevant", broadcast ? Json.bool(a, "broadcastRelevant", false) : null));
        }
        return Json.obj("returnCode", "OK", "lastUpdate", iso(lastUpdate == null ? ZonedDateTime.now(data.zone) : lastUpdate),
                "announcements", list);
    }

    /** An ISO time; the app writes its offset without the colon ("+0100"). */
    private ZonedDateTime instant(String iso) {
        return iso == null ? null : OffsetDateTime.parse(iso.replaceFirst("([+-]\\d\\d)(\\d\\d)$", "$1:$2")).atZoneSameInstant(data.zone);
    }

    // ---- getIndividualRoute

    private JsonObject individualRoute(JsonObject q) {
        String mode = Json.str(q, "serviceType", "FOOTPATH");
        int perMinute = "BICYCLE".equals(mode) ? data.bikePerMinute : data.walkPerMinute;
        Integer maxLength = Json.integer(q, "maxLength");
        List<JsonObject> routes = new ArrayList<>();
        for (JsonObject s : Json.objects(q, "starts")) {
            for (JsonObject d : Json.objects(q, "dests")) {
                Spot a = resolve(s), b = resolve(d);
                if (a == null || b == null) {
                    continue;
                }
                // The length is the straight-line distance stretched by a fixed factor of 1.2, and
                // the path is only the two end points, whereas the public GTI service routes such
                // trips over the street network.
                int meters = (int) Math.round(TransitData.distance(a.lat(), a.lon(), b.lat(), b.lon()) * 1.2);
                if (maxLength != null && meters > maxLength) {
                    continue;
                }
                routes.add(Json.obj("start", a.sd(), "dest", b.sd(), "serviceType", mode,
                        "path", Json.obj("track", List.of(coordinate(a.lat(), a.lon()), coordinate(b.lat(), b.lon()))),
                        "length", meters, "time", (int) Math.round(meters * 60.0 / perMinute)));
            }
        }
        routes.sort(Comparator.comparingInt(r -> Json.integer(r, "length")));
        int max = Json.integer(q, "maxResults", Integer.MAX_VALUE);
        return Json.obj("returnCode", "OK", "routes", routes.subList(0, Math.min(max, routes.size())));
    }
}
