/*
 * Part of the stand-in server (stubs/server): the cloud backend, mounted at /cloud. It answers
 * POST g3server/v1/realtime/update (each leg of the trip found in the timetable and given the
 * simulated realtime state of its run, its points named as the timetable names its stations),
 * GET lines/v1/vehicleType (the lines with their vehicle types) and GET
 * lines/v1/by-name/{name}/stations (the stations of a line per direction). Requests carry the
 * privarel signature like those to /gti; others get 401.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import stubserver.TransitData.Line;
import stubserver.TransitData.Station;
import stubserver.TransitData.Trip;

final class CloudBackend extends Backend {
    private final TransitData data;

    CloudBackend(Path dataDir) {
        super(dataDir);
        data = TransitData.load(dataDir, settings);
    }

    @Override
    Reply answer(Request request) {
        if (!signedByPrivarel(request)) {
            return reply(401, null);
        }
        List<String> p = request.path();
        if (p.equals(List.of("g3server", "v1", "realtime", "update")) && "POST".equals(request.method())) {
            return ok(realtime(request.json()));
        }
        if (p.equals(List.of("lines", "v1", "vehicleType"))) {
            List<JsonObject> lines = new ArrayList<>();
            for (Line l : data.lines) {
                lines.add(Json.obj("key", l.key, "dlid", l.dlid, "name", l.name,
                        "vehicleType", Json.obj("type", l.vehicle("simpleType"), "shortInfo", l.vehicle("shortInfo"))));
            }
            return ok(Json.arr(lines));
        }
        if (p.size() == 5 && p.subList(0, 3).equals(List.of("lines", "v1", "by-name")) && p.get(4).equals("stations")) {
            Line l = data.line(p.get(3));
            return l == null ? reply(404, null) : ok(lineStations(l));
        }
        return reply(404, null);
    }

    private JsonObject lineStations(Line l) {
        List<JsonObject> forward = new ArrayList<>(), backward = new ArrayList<>();
        for (Station s : l.stops) {
            JsonObject o = Json.obj("dhid", s.globalId, "key", s.id, "name", s.name);
            forward.add(o);
            backward.add(0, o);
        }
        return Json.obj("key", l.key, "dlid", l.dlid, "name", l.name, "stationSequences",
                List.of(Json.obj("direction", 1, "stations", forward), Json.obj("direction", 6, "stations", backward)));
    }

    /** The station of a trip point's location: by global id, else by name, else the nearest one. */
    private Station station(JsonObject location) {
        Station s = data.station(Json.str(location, "globalId"));
        String name = Json.str(location, "name");
        if (s == null && name != null && !data.findStations(name).isEmpty()) {
            s = data.findStations(name).get(0);
        }
        JsonObject pos = Json.object(location, "position");
        if (s == null && pos != null) {
            List<Station> near = data.nearby(Json.dbl(pos, "lat"), Json.dbl(pos, "lon"), 300);
            s = near.isEmpty() ? null : near.get(0);
        }
        return s;
    }

    /** A trip point's time: ISO text (with offset or Z) or epoch milliseconds. */
    private ZonedDateTime time(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.getAsJsonPrimitive().isNumber()) {
            return Instant.ofEpochMilli(e.getAsLong()).atZone(data.zone);
        }
        return OffsetDateTime.parse(e.getAsString()).atZoneSameInstant(data.zone);
    }

    /** The run of the line that leaves from at the planned time and later reaches to. */
    private Trip find(Line line, Station from, Station to, ZonedDateTime at) {
        if (line == null || from == null || at == null) {
            return null;
        }
        LocalDate day = at.toLocalDate();
        int minute = at.getHour() * 60 + at.getMinute();
        // a run of the day before reaches its later stops after midnight
        for (LocalDate d : List.of(day.minusDays(1), day)) {
            for (Trip t : data.trips(d)) {
                int i = t.index(from);
                if (t.line == line && i >= 0 && t.at(i, day) == minute && (to == null || t.index(to) > i)) {
                    return t;
                }
            }
        }
        return null;
    }

    private JsonObject realtime(JsonObject q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject leg : Json.objects(q, "trips")) {
            JsonObject begin = Json.object(leg, "begin"), end = Json.object(leg, "end"), line = Json.object(leg, "line");
            if (line == null) {
                out.add(Json.obj("begin", begin, "end", end, "type", leg.get("type")));
                continue;
            }
            Line l = data.line(Json.str(line, "globalId"));
            if (l == null) {
                l = data.line(Json.str(line, "name"));
            }
            ZonedDateTime at = time(begin.get("time"));
            Station from = station(Json.object(begin, "location")), to = station(Json.object(end, "location"));
            Trip trip = find(l, from, to, at);
            JsonObject b = begin.deepCopy(), e = end.deepCopy();
            // the points of a run it knows carry its stations' names, as the timetable names them
            if (trip != null) {
                Json.object(b, "location").addProperty("name", from.name);
                if (to != null) {
                    Json.object(e, "location").addProperty("name", to.name);
                }
            }
            List<String> reasons = new ArrayList<>(), flags = new ArrayList<>();
            String status = "NOT_FOUND";
            if (trip != null) {
                status = trip.aboutNow ? "REALTIME" : "SCHEDULE";
                if (trip.aboutNow) {
                    for (JsonObject point : List.of(b, e)) {
                        point.addProperty("delay", trip.delaySeconds());
                        point.addProperty("cancelled", trip.cancelled());
                    }
                }
                if (trip.cancelled()) {
                    flags.add("CANCELED");
                }
                reasons.addAll(notices(trip.line, at));
            }
            JsonElement type = leg.get("type") != null ? leg.get("type") : Json.tree(l == null ? "BUS" : l.vehicle("simpleType"));
            out.add(Json.obj("begin", b, "end", e, "type", type, "line", line, "reasons", reasons, "updateStatus", status, "flags", flags));
        }
        return Json.obj("trips", out);
    }

    /** Summaries of the notices on a line that are valid at the given time. */
    private List<String> notices(Line line, ZonedDateTime at) {
        List<String> list = new ArrayList<>();
        for (JsonObject a : data.announcements) {
            if (data.lines(a).contains(line) && data.valid(a, at, at.plusMinutes(1))) {
                list.add(Json.str(a, "summary"));
            }
        }
        return list;
    }
}
