package de.rendavia.mticket.beacon;

/** A product screen's side of an inspection (BeaconManager). */
public interface BeaconListener {
    void onTicketInspectionInProgress(TicketInspection inspection);

    void onTicketInspectionFinished();
}
