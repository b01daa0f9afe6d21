package de.rendavia.mticket.fragment.ticketlist;

/**
 * The tabs of the ticket list: valid tickets, credits and the history of expired tickets. The
 * number is what the arguments, the preferences and the launch intent store.
 */
public enum TicketListTabId {
    VALID(0),
    CREDIT(1),
    EXPIRED(2);

    private final int value;

    TicketListTabId(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }

    /**
     * The tab stored under the number; null for a number no tab has.
     */
    public static TicketListTabId fromInt(int value) {
        for (TicketListTabId id : values()) {
            if (id.value == value) {
                return id;
            }
        }
        return null;
    }
}
