/*
 * Holds a station's journeys and converts the board to and from a compact JSON text, so it can be
 * written to a file and read back. toJson and fromJson share the same short keys; the optional
 * realtime and platform are written only when set and are read back as null when absent.
 */
package core.common.data;

import androidx.annotation.Nullable;

import app.data.DateTime;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A departure (or arrival) board: the station's journeys from a time on, in time order.
 */
public class StationTable {

    /** One journey at the station. */
    public static class Entry {
        public final String lineName;
        public final int productClass;
        public final String direction;
        public final DateTime plannedTime;
        /** the expected time, when the journey reports one */
        @Nullable
        public final DateTime realTime;
        @Nullable
        public final String platform;

        public Entry(String lineName, int productClass, String direction, DateTime plannedTime, @Nullable DateTime realTime, @Nullable String platform) {
            this.lineName = lineName;
            this.productClass = productClass;
            this.direction = direction;
            this.plannedTime = plannedTime;
            this.realTime = realTime;
            this.platform = platform;
        }

        /** Minutes late (negative: early); 0 without a realtime. */
        public int getDelayMinutes() {
            // Milliseconds between expected and planned time divided by 60000 and truncated toward
            // zero: planned 10:00:00 and expected 10:03:30 give 210000 / 60000 = 3; 90 seconds
            // early gives -1.
            return realTime == null ? 0 : (int) ((realTime.getMillis() - plannedTime.getMillis()) / 60000L);
        }
    }

    public final String stationName;
    public final boolean departures;
    public final List<Entry> entries = new ArrayList<>();

    public StationTable(String stationName, boolean departures) {
        this.stationName = stationName;
        this.departures = departures;
    }

    public String toJson() {
        try {
            JSONObject json = new JSONObject().put("station", stationName).put("departures", departures);
            JSONArray list = new JSONArray();
            for (Entry e : entries) {
                JSONObject o = new JSONObject().put("line", e.lineName).put("cls", e.productClass).put("dir", e.direction)
                        .put("time", e.plannedTime.getMillis());
                if (e.realTime != null) {
                    o.put("rt", e.realTime.getMillis());
                }
                if (e.platform != null) {
                    o.put("platf", e.platform);
                }
                list.put(o);
            }
            return json.put("entries", list).toString();
        } catch (JSONException e) {
            // Wrapped unchecked, so callers need not catch JSONException.
            throw new IllegalStateException(e);
        }
    }

    public static StationTable fromJson(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        StationTable table = new StationTable(json.getString("station"), json.getBoolean("departures"));
        JSONArray list = json.getJSONArray("entries");
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            // A missing station, departures, entries, line, cls or time throws JSONException; dir
            // and platf fall back to null, and rt becomes a DateTime only when present.
            table.entries.add(new Entry(o.getString("line"), o.getInt("cls"), o.optString("dir", null), new DateTime(o.getLong("time")),
                    o.has("rt") ? new DateTime(o.getLong("rt")) : null, o.optString("platf", null)));
        }
        return table;
    }
}
