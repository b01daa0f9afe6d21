package de.rendavia.mticket.beacon;

/**
 * An inspection going on near a product screen (BeaconManager): buying a ticket is held back
 * until it is over.
 */
public class TicketInspection {
    private final BeaconInspectionEvent event;

    public TicketInspection(BeaconInspectionEvent event) {
        this.event = event;
    }

    public BeaconInspectionEvent getEvent() {
        return event;
    }
}
