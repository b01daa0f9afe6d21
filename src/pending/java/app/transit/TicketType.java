package app.transit;

import annotations.EnumLabel;

/**
 * The stored value is identical to the EnumLabel name for both constants.
 */
public enum TicketType {
    @EnumLabel(name= "OCCASIONAL_TICKET")
    OCCASIONAL_TICKET("OCCASIONAL_TICKET"),
    @EnumLabel(name= "SEASON_TICKET")
    SEASON_TICKET("SEASON_TICKET");

    public final String value;

    TicketType(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
