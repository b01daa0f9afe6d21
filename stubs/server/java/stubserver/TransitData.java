/*
 * Part of the stand-in server (stubs/server): the transit data set of stubs/server/data (stations,
 * places, lines with their vehicle types and a frequency timetable, notices, tariff) and the
 * queries over it: trips of a day, name and distance matching, and a connection-scan search for the
 * earliest arrival and the latest departure. Simulated realtime: on the trips of today and the days
 * beside it a line's every n-th trip is late or cancelled, as its data says.
 */
package stubserver;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Normalizer;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

final class TransitData {
    static final int DAY = 24 * 60;

    static final class Station {
        final int index;
        final String id, globalId, ref, name, city, zone, shortcut;
        final double lat, lon;
        final List<String> aliases;
        final List<Line> lines = new ArrayList<>();

        Station(int index, JsonObject o) {
            this.index = index;
            id = Json.str(o, "id");
            globalId = Json.str(o, "globalId");
            ref = Json.str(o, "ref");
            name = Json.str(o, "name");
            city = Json.str(o, "city");
            zone = Json.str(o, "zone");
            shortcut = Json.str(o, "shortcut");
            lat = Json.dbl(o, "lat");
            lon = Json.dbl(o, "lon");
            aliases = Json.strings(o, "aliases");
        }
    }

    /** A named place that is no station (a POI). */
    record Place(String id, String name, String city, double lat, double lon) {
    }

    record Period(Set<DayOfWeek> days, int from, int to, int every) {
    }

    static final class Line {
        final int index;
        final String id, key, dlid, name, category, model, carrierShort, carrierLong;
        final JsonObject vehicle;
        final List<Station> stops = new ArrayList<>();
        final List<Integer> minutes = new ArrayList<>();
        final List<String[]> platforms = new ArrayList<>();
        final List<Period> service = new ArrayList<>();
        final int delayEvery, delayMinutes, cancelEvery;

        Line(int index, JsonObject o, JsonObject vehicle, Map<String, Station> byRef) {
            this.index = index;
            this.vehicle = vehicle;
            id = Json.str(o, "id");
            key = Json.str(o, "key");
            dlid = Json.str(o, "dlid");
            name = Json.str(o, "name");
            category = Json.str(o, "category");
            model = Json.str(o, "model");
            List<String> carrier = Json.strings(o, "carrier");
            carrierShort = carrier.get(0);
            carrierLong = carrier.get(1);
            for (var e : Json.array(o, "stops")) {
                var stop = e.getAsJsonArray();
                Station s = byRef.get(stop.get(0).getAsString());
                stops.add(s);
                minutes.add(stop.get(1).getAsInt());
                platforms.add(stop.size() > 3 ? new String[] {stop.get(2).getAsString(), stop.get(3).getAsString()} : null);
                if (!s.lines.contains(this)) {
                    s.lines.add(this);
                }
            }
            for (JsonObject p : Json.objects(o, "service")) {
                String[] days = Json.str(p, "days").split("-");
                DayOfWeek first = DayOfWeek.of(Integer.parseInt(days[0]));
                DayOfWeek last = DayOfWeek.of(Integer.parseInt(days[days.length - 1]));
                service.add(new Period(EnumSet.range(first, last), minuteOfDay(Json.str(p, "from")),
                        minuteOfDay(Json.str(p, "to")), Json.integer(p, "every", 60)));
            }
            delayEvery = Json.integer(o, "delayEvery", 0);
            delayMinutes = Json.integer(o, "delayMinutes", 0);
            cancelEvery = Json.integer(o, "cancelEvery", 0);
        }

        String vehicle(String field) {
            return Json.str(vehicle, field);
        }

        int travelMinutes() {
            return minutes.get(minutes.size() - 1);
        }
    }

    /** One run of a line on one day; dir 1 runs the stop list forward, dir 6 backward. */
    static final class Trip {
        final Line line;
        final int dir, start, seq, serviceId;
        final LocalDate date;
        final boolean aboutNow;
        final List<Station> stops = new ArrayList<>();
        final int[] times;
        final String[] platforms;

        Trip(Line line, int dir, LocalDate date, int start, int seq, boolean aboutNow) {
            this.line = line;
            this.dir = dir;
            this.date = date;
            this.start = start;
            this.seq = seq;
            this.aboutNow = aboutNow;
            this.serviceId = line.index * 10000 + (dir == 1 ? 0 : 5000) + start;
            int n = line.stops.size();
            times = new int[n];
            platforms = new String[n];
            for (int i = 0; i < n; i++) {
                int j = dir == 1 ? i : n - 1 - i;
                stops.add(line.stops.get(j));
                int m = line.minutes.get(j);
                times[i] = start + (dir == 1 ? m : line.travelMinutes() - m);
                String[] p = line.platforms.get(j);
                platforms[i] = p == null ? null : p[dir == 1 ? 0 : 1];
            }
        }

        String direction() {
            return stops.get(stops.size() - 1).name;
        }

        String origin() {
            return stops.get(0).name;
        }

        int index(Station s) {
            return stops.indexOf(s);
        }

        int delaySeconds() {
            return aboutNow && line.delayEvery > 0 && seq % line.delayEvery == line.delayEvery - 1 ? line.delayMinutes * 60 : 0;
        }

        boolean cancelled() {
            return aboutNow && line.cancelEvery > 0 && seq % line.cancelEvery == line.cancelEvery - 1;
        }

        /** Minutes of stop i counted from the start of day base. */
        int at(int i, LocalDate base) {
            return (int) ChronoUnit.DAYS.between(base, date) * DAY + times[i];
        }
    }

    /** An elementary connection of a trip, stop i to stop i + 1, in minutes from the search's base day. */
    record Conn(Trip trip, int i, int dep, int arr) {
        Station from() {
            return trip.stops.get(i);
        }

        Station to() {
            return trip.stops.get(i + 1);
        }
    }

    /** A ride from stop from to stop to of a trip. */
    record Leg(Trip trip, int from, int to, int dep, int arr) {
    }

    /** A journey: its rides plus the walks to the first and from the last station, in minutes. */
    record Journey(List<Leg> legs, int accessWalk, int egressWalk) {
        int start() {
            return legs.get(0).dep() - accessWalk;
        }

        int end() {
            return legs.get(legs.size() - 1).arr() + egressWalk;
        }

        Station first() {
            Leg l = legs.get(0);
            return l.trip().stops.get(l.from());
        }

        Station last() {
            Leg l = legs.get(legs.size() - 1);
            return l.trip().stops.get(l.to());
        }
    }

    final ZoneId zone;
    final List<Station> stations = new ArrayList<>();
    final List<Place> places = new ArrayList<>();
    final List<Line> lines = new ArrayList<>();
    final List<JsonObject> announcements;
    final JsonObject tariff;
    final int changeMinutes, walkPerMinute, bikePerMinute, daysBefore, daysAfter;
    final String dataId;
    private final Map<String, Station> byKey = new HashMap<>();

    TransitData(Path dataDir, Properties settings) throws IOException {
        zone = ZoneId.of(settings.getProperty("timeZone", "Europe/Berlin"));
        daysBefore = Integer.parseInt(settings.getProperty("service.daysBefore", "30"));
        daysAfter = Integer.parseInt(settings.getProperty("service.daysAfter", "365"));
        JsonObject s = Json.read(dataDir.resolve("stations.json")).getAsJsonObject();
        Map<String, Station> byRef = new HashMap<>();
        for (JsonObject o : Json.objects(s, "stations")) {
            Station st = new Station(stations.size(), o);
            stations.add(st);
            byRef.put(st.ref, st);
            byKey.put(st.id, st);
            byKey.put(st.globalId, st);
            byKey.put(st.ref, st);
        }
        for (JsonObject o : Json.objects(s, "places")) {
            places.add(new Place(Json.str(o, "id"), Json.str(o, "name"), Json.str(o, "city"), Json.dbl(o, "lat"), Json.dbl(o, "lon")));
        }
        JsonObject l = Json.read(dataDir.resolve("lines.json")).getAsJsonObject();
        changeMinutes = Json.integer(l, "changeMinutes", 2);
        walkPerMinute = Json.integer(l, "walkMetersPerMinute", 80);
        bikePerMinute = Json.integer(l, "bikeMetersPerMinute", 250);
        JsonObject vehicles = Json.object(l, "vehicleTypes");
        for (JsonObject o : Json.objects(l, "lines")) {
            lines.add(new Line(lines.size(), o, Json.object(vehicles, Json.str(o, "category")), byRef));
        }
        announcements = Json.objects(Json.read(dataDir.resolve("announcements.json")).getAsJsonObject(), "announcements");
        tariff = Json.read(dataDir.resolve("tariff.json")).getAsJsonObject();
        dataId = digest(dataDir, "stations.json", "lines.json");
    }

    static TransitData load(Path dataDir, Properties settings) {
        try {
            return new TransitData(dataDir, settings);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static String digest(Path dir, String... files) throws IOException {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            for (String f : files) {
                md.update(Files.readAllBytes(dir.resolve(f)));
            }
            return HexFormat.of().formatHex(md.digest()).substring(0, 10);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static int minuteOfDay(String hhmm) {
        LocalTime t = LocalTime.parse(hhmm);
        return t.getHour() * 60 + t.getMinute();
    }

    LocalDate today() {
        return LocalDate.now(zone);
    }

    LocalDate serviceBegin() {
        return today().minusDays(daysBefore);
    }

    LocalDate serviceEnd() {
        return today().plusDays(daysAfter);
    }

    ZonedDateTime time(LocalDate base, int minutes) {
        return base.atStartOfDay(zone).plusMinutes(minutes);
    }

    /**
     * A time of the data files: "D-1 06:00" is yesterday at 06:00 (days counted from today), any
     * other text an ISO date-time with offset.
     */
    ZonedDateTime relative(String spec) {
        if (spec.startsWith("D")) {
            String[] parts = spec.substring(1).trim().split(" ");
            int days = parts[0].isEmpty() ? 0 : Integer.parseInt(parts[0].replace("+", ""));
            return today().plusDays(days).atTime(LocalTime.parse(parts[1])).atZone(zone);
        }
        return java.time.OffsetDateTime.parse(spec).atZoneSameInstant(zone);
    }

    /** Whether a notice is valid at some moment between from and to (either end open when null). */
    boolean valid(JsonObject notice, ZonedDateTime from, ZonedDateTime to) {
        for (var v : Json.array(notice, "validities")) {
            ZonedDateTime b = relative(v.getAsJsonArray().get(0).getAsString());
            ZonedDateTime e = relative(v.getAsJsonArray().get(1).getAsString());
            if ((to == null || b.isBefore(to)) && (from == null || e.isAfter(from))) {
                return true;
            }
        }
        return false;
    }

    /** The lines a notice is about. */
    List<Line> lines(JsonObject notice) {
        List<Line> list = new ArrayList<>();
        for (JsonObject loc : Json.objects(notice, "locations")) {
            Line l = line(Json.str(loc, "line"));
            if (l != null && !list.contains(l)) {
                list.add(l);
            }
        }
        return list;
    }

    /** A station by its id, global id or data reference. */
    Station station(String key) {
        return key == null ? null : byKey.get(key);
    }

    Line line(String key) {
        for (Line l : lines) {
            if (l.id.equals(key) || l.key.equals(key) || l.dlid.equals(key) || l.name.equalsIgnoreCase(key)) {
                return l;
            }
        }
        return null;
    }

    /** All trips of a day, in order of their start; none outside the service period. */
    List<Trip> trips(LocalDate date) {
        List<Trip> trips = new ArrayList<>();
        if (date.isBefore(serviceBegin()) || date.isAfter(serviceEnd())) {
            return trips;
        }
        // realtime is simulated on the runs about now: today's and those of the days beside it (runs pass midnight)
        boolean aboutNow = Math.abs(ChronoUnit.DAYS.between(today(), date)) <= 1;
        for (Line line : lines) {
            for (int dir : new int[] {1, 6}) {
                int seq = 0;
                for (Period p : line.service) {
                    if (p.days().contains(date.getDayOfWeek())) {
                        for (int t = p.from(); t <= p.to(); t += p.every()) {
                            trips.add(new Trip(line, dir, date, t, seq++, aboutNow));
                        }
                    }
                }
            }
        }
        trips.sort(Comparator.comparingInt(t -> t.start));
        return trips;
    }

    static String normalize(String s) {
        String n = s.toLowerCase(Locale.ROOT).replace("ä", "ae").replace("ö", "oe").replace("ü", "ue").replace("ß", "ss");
        n = Normalizer.normalize(n, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return n.replaceAll("[^a-z0-9]+", " ").trim();
    }

    /** Match quality of a query against names: 0 exact, 1 prefix, 2 all words contained, -1 none. */
    static int match(String query, List<String> names) {
        String q = normalize(query);
        if (q.isEmpty()) {
            return -1;
        }
        int best = -1;
        for (String name : names) {
            String n = normalize(name);
            int score = n.equals(q) ? 0 : n.startsWith(q) ? 1 : containsWords(n, q) ? 2 : -1;
            if (score >= 0 && (best < 0 || score < best)) {
                best = score;
            }
        }
        return best;
    }

    private static boolean containsWords(String text, String query) {
        for (String word : query.split(" ")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    static List<String> names(Station s) {
        List<String> names = new ArrayList<>(s.aliases);
        names.add(0, s.name);
        names.add(s.name + " " + s.city);
        names.add(s.city + " " + s.name);
        names.add(s.shortcut);
        return names;
    }

    /** Stations whose names match the query, best matches first. */
    List<Station> findStations(String query) {
        Map<Station, Integer> found = new LinkedHashMap<>();
        for (Station s : stations) {
            int m = match(query, names(s));
            if (m >= 0) {
                found.put(s, m);
            }
        }
        List<Station> list = new ArrayList<>(found.keySet());
        list.sort(Comparator.comparingInt(found::get));
        return list;
    }

    List<Place> findPlaces(String query) {
        List<Place> list = new ArrayList<>();
        for (Place p : places) {
            if (match(query, List.of(p.name(), p.name() + " " + p.city())) >= 0) {
                list.add(p);
            }
        }
        return list;
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Stations by distance from a point, within maxMeters, nearest first. */
    List<Station> nearby(double lat, double lon, double maxMeters) {
        List<Station> list = new ArrayList<>();
        for (Station s : stations) {
            if (distance(lat, lon, s.lat, s.lon) <= maxMeters) {
                list.add(s);
            }
        }
        list.sort(Comparator.comparingDouble(s -> distance(lat, lon, s.lat, s.lon)));
        return list;
    }

    /** Walking minutes for a beeline distance; paths are taken a fifth longer than the beeline. */
    int walkMinutes(double meters) {
        return (int) Math.ceil(meters * 1.2 / walkPerMinute);
    }

    /**
     * The connections of day base and the day after, in order of departure, in minutes from base's
     * start; with realtime, cancelled trips are left out.
     */
    List<Conn> connections(LocalDate base, boolean realtime) {
        List<Conn> conns = new ArrayList<>();
        for (LocalDate d : List.of(base, base.plusDays(1))) {
            for (Trip t : trips(d)) {
                if (realtime && t.cancelled()) {
                    continue;
                }
                for (int i = 0; i + 1 < t.stops.size(); i++) {
                    conns.add(new Conn(t, i, t.at(i, base), t.at(i + 1, base)));
                }
            }
        }
        conns.sort(Comparator.comparingInt(Conn::dep));
        return conns;
    }

    /**
     * Earliest arrival (connection scan): leaving at time, walking access.get(s) minutes to each
     * start station s, and egress.get(s) minutes from each end station s.
     */
    Journey earliest(List<Conn> conns, Map<Station, Integer> access, Map<Station, Integer> egress, int time) {
        int n = stations.size();
        int[] ready = new int[n];
        java.util.Arrays.fill(ready, Integer.MAX_VALUE);
        Conn[] reach = new Conn[n], enter = new Conn[n];
        access.forEach((s, walk) -> ready[s.index] = Math.min(ready[s.index], time + walk));
        Map<Trip, Conn> boarded = new HashMap<>();
        int best = Integer.MAX_VALUE;
        Conn last = null, lastBoard = null;
        for (Conn c : conns) {
            if (c.dep() < time) {
                continue;
            }
            if (c.dep() >= best) {
                break;
            }
            Conn board = boarded.get(c.trip());
            if (board == null && ready[c.from().index] <= c.dep()) {
                board = c;
                boarded.put(c.trip(), c);
            }
            if (board == null) {
                continue;
            }
            Station to = c.to();
            if (c.arr() + changeMinutes < ready[to.index]) {
                ready[to.index] = c.arr() + changeMinutes;
                reach[to.index] = c;
                enter[to.index] = board;
            }
            Integer walk = egress.get(to);
            if (walk != null && c.arr() + walk < best) {
                best = c.arr() + walk;
                last = c;
                lastBoard = board;
            }
        }
        if (last == null) {
            return null;
        }
        List<Leg> legs = new ArrayList<>();
        legs.add(new Leg(last.trip(), lastBoard.i(), last.i() + 1, lastBoard.dep(), last.arr()));
        Station s = lastBoard.from();
        while (reach[s.index] != null) {
            Conn c = reach[s.index], b = enter[s.index];
            legs.add(0, new Leg(c.trip(), b.i(), c.i() + 1, b.dep(), c.arr()));
            s = b.from();
        }
        return new Journey(legs, access.get(s), egress.get(last.to()));
    }

    /** Latest departure that still arrives by deadline (tries start times from the latest down). */
    Journey latest(List<Conn> conns, Map<Station, Integer> access, Map<Station, Integer> egress, int deadline) {
        TreeSet<Integer> starts = new TreeSet<>(Comparator.reverseOrder());
        for (Conn c : conns) {
            Integer walk = access.get(c.from());
            if (walk != null && c.dep() <= deadline && c.dep() >= deadline - 6 * 60) {
                starts.add(c.dep() - walk);
            }
        }
        for (int start : starts) {
            Journey j = earliest(conns, access, egress, start);
            if (j != null && j.end() <= deadline) {
                return j;
            }
        }
        return null;
    }

    /** Earliest arrival leaving at or after time, leaving as late as that arrival allows. */
    Journey forward(List<Conn> conns, Map<Station, Integer> access, Map<Station, Integer> egress, int time) {
        Journey j = earliest(conns, access, egress, time);
        if (j == null) {
            return null;
        }
        Journey later = latest(conns, access, egress, j.end());
        return later != null && later.start() >= j.start() ? later : j;
    }
}
