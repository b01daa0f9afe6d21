// Stand-in for the Mapbox SDK (not served by any registry; README "stubs/: stand-ins"): the helper
// that the com.mapbox.common records use to print their fields.
package com.mapbox.bindgen;

import java.util.Arrays;

public final class RecordUtils {
    private RecordUtils() {
    }

    /** A field as text: arrays element by element, anything else (null too) as String.valueOf. */
    public static String fieldToString(Object field) {
        if (field instanceof Object[]) {
            return Arrays.deepToString((Object[]) field);
        }
        return String.valueOf(field);
    }
}
