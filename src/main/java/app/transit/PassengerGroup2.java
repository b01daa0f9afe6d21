/*
 * Six passenger groups, from ALL to CHILD, that Moshi maps to JSON strings by their @Json labels.
 */
package app.transit;

import com.squareup.moshi.Json;

/**
 * <pre>
 *   Wertemenge:
 * * ALL
 * * ELDERLY
 * * APPRENTICE
 * * PUPIL
 * * STUDENT
 * * CHILD
 * </pre>
 */
public enum PassengerGroup2 {
    @Json(name="ALL")ALL("ALL"), @Json(name="ELDERLY")ELDERLY("ELDERLY"), @Json(name="APPRENTICE")APPRENTICE("APPRENTICE"), @Json(name="PUPIL")PUPIL("PUPIL"),
    @Json(name="STUDENT")STUDENT("STUDENT"), @Json(name="CHILD")CHILD("CHILD");

    /**
     * Each value repeats its constant name and is returned unchanged by getValue.
     */
    public final String value;

    PassengerGroup2(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
