package de.rendavia.mticket.beacon;

/** The shop activity's side of an inspection (BeaconService). */
public interface BeaconTicketInspectionListener {
    void onTicketInspectionInProgress(BeaconInspectionEvent event);

    void onTicketInspectionFinished();
}
