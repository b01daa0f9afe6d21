/*
 * Three choices that Moshi reads and writes by their @Json names; value repeats the same text for
 * use as a string through getValue.
 */
package app.transit;

import com.squareup.moshi.Json;

/**
 * <pre>
 * Mögliche Belegungen sind
 * * PLANDATA
 * * REALTIME
 * * AUTO
 * </pre>
 */
public enum DataSource {
    @Json(name="PLANDATA")PLANDATA("PLANDATA"), @Json(name="REALTIME")REALTIME("REALTIME"), @Json(name="AUTO")AUTO("AUTO");

    public final String value;

    DataSource(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
