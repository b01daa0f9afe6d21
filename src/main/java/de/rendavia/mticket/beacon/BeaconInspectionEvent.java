package de.rendavia.mticket.beacon;

/**
 * A ticket inspection announced by the inspectors' beacon: its id and when it was seen.
 */
public class BeaconInspectionEvent {
    private final String beaconId;
    private final long seenAt;

    public BeaconInspectionEvent(String beaconId, long seenAt) {
        this.beaconId = beaconId;
        this.seenAt = seenAt;
    }

    public String getBeaconId() {
        return beaconId;
    }

    public long getSeenAt() {
        return seenAt;
    }
}
