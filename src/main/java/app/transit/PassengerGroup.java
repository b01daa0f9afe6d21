/*
 * Seven passenger groups, with ALL first. Each is mapped by Moshi to a Json string equal to its
 * constant name, and that string is kept in value.
 */
package app.transit;

import com.squareup.moshi.Json;

public enum PassengerGroup {
    @Json(name= "ALL")
    ALL("ALL"),
    @Json(name= "ADULT")
    ADULT("ADULT"),
    @Json(name= "ELDERLY")
    ELDERLY("ELDERLY"),
    @Json(name= "APPRENTICE")
    APPRENTICE("APPRENTICE"),
    @Json(name= "PUPIL")
    PUPIL("PUPIL"),
    @Json(name= "STUDENT")
    STUDENT("STUDENT"),
    @Json(name= "CHILD")
    CHILD("CHILD");

    /**
     * Final and set by the constructor; reordering the constants changes ordinal() but not this
     * string.
     */
    public final String value;

    PassengerGroup(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
