package app.transit;

import com.squareup.moshi.Json;

/**
 * The stored value is identical to the Json name for both constants.
 */
public enum TicketType {
    @Json(name= "OCCASIONAL_TICKET")
    OCCASIONAL_TICKET("OCCASIONAL_TICKET"),
    @Json(name= "SEASON_TICKET")
    SEASON_TICKET("SEASON_TICKET");

    public final String value;

    TicketType(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
