/*
 * Holds one stop of a vehicle's course as an immutable value: the station, its platform, planned
 * arrival and departure times, a realtime departure, and four flags about realtime data and
 * cancellation. equals, hashCode and toString all cover the same nine fields, so two stops with
 * equal field values can stand in for each other in sets and maps. Only station is checked for
 * null, so the times and platform may be null.
 */
package departure;

import de.zenbetro.info.repositories.database.entity.locality.Place;

import kotlin.jvm.internal.Intrinsics;


import java.time.LocalDateTime;

public final class CourseStop {
    public final boolean fromCancelled;
    public final boolean isCancelled;
    public final boolean isRealtime;
    public final String platform;
    public final LocalDateTime plannedArrivalTime;
    public final LocalDateTime plannedDepartureTime;
    public final LocalDateTime realtimeDeparture;
    public final Place station;
    public final boolean toCancelled;

    public CourseStop(LocalDateTime realtimeDeparture, LocalDateTime plannedDepartureTime, LocalDateTime plannedArrivalTime, Place station, String platform, boolean isRealtime, boolean fromCancelled, boolean toCancelled, boolean isCancelled) {
        // A null station throws here, which is why hashCode can call station.hashCode() without
        // its own null check.
        Intrinsics.checkNotNullParameter(station, "station");
        this.realtimeDeparture = realtimeDeparture;
        this.plannedDepartureTime = plannedDepartureTime;
        this.plannedArrivalTime = plannedArrivalTime;
        this.station = station;
        this.platform = platform;
        this.isRealtime = isRealtime;
        this.fromCancelled = fromCancelled;
        this.toCancelled = toCancelled;
        this.isCancelled = isCancelled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CourseStop)) {
            return false;
        }
        // Times, station and platform use null-safe equality, so two stops that both lack a value
        // count as equal on that field.
        if (!Intrinsics.areEqual(this.realtimeDeparture, ((CourseStop) obj).realtimeDeparture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plannedDepartureTime, ((CourseStop) obj).plannedDepartureTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plannedArrivalTime, ((CourseStop) obj).plannedArrivalTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.station, ((CourseStop) obj).station)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, ((CourseStop) obj).platform)) {
            return false;
        }
        // The flags compare directly, and a single differing flag makes the stops unequal.
        if (this.isRealtime != ((CourseStop) obj).isRealtime) {
            return false;
        }
        if (this.fromCancelled != ((CourseStop) obj).fromCancelled) {
            return false;
        }
        if (this.toCancelled != ((CourseStop) obj).toCancelled) {
            return false;
        }
        if (this.isCancelled != ((CourseStop) obj).isCancelled) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A null realtimeDeparture or plannedDepartureTime hashes to 0, in line with the
        // null-safe comparison that equals uses for them.
        int result = ((java.util.Objects.hashCode(this.realtimeDeparture) * 31) + java.util.Objects.hashCode(this.plannedDepartureTime)) * 31;
        // plannedArrivalTime gets the same null-to-zero treatment. Each step adds the next field
        // to the running total and multiplies by 31, so a realtime hash of 2 and a planned hash of
        // 3 give result (2*31+3)*31 = 2015.
        int hashCode2 = this.plannedArrivalTime == null ? 0 : this.plannedArrivalTime.hashCode();
        // station is never null once constructed, so it is hashed directly.
        final int stationResult = (((result + hashCode2) * 31) + this.station.hashCode()) * 31;
        String platform = this.platform;
        int hashCode = platform != null ? platform.hashCode() : 0;
        final int platformResult = (stationResult + hashCode) * 31;
        // Objects.hashCode boxes each boolean, so true adds 1231 and false adds 1237, the same
        // values Boolean.hashCode gives for isCancelled.
        final int realtimeResult = ((platformResult) + java.util.Objects.hashCode(this.isRealtime)) * 31;
        final int fromCancelledResult = ((realtimeResult) + java.util.Objects.hashCode(this.fromCancelled)) * 31;
        final int toCancelledResult = ((fromCancelledResult) + java.util.Objects.hashCode(this.toCancelled)) * 31;
        // isCancelled is added last without a further multiply, which ends the chain.
        return Boolean.hashCode(this.isCancelled) + toCancelledResult;
    }

    public String toString() {
        // The label reads CourseElement, not CourseStop.
        return "CourseElement(realtimeDeparture=" + this.realtimeDeparture + ", plannedDepartureTime=" + this.plannedDepartureTime + ", plannedArrivalTime=" + this.plannedArrivalTime + ", station=" + this.station + ", platform=" + this.platform + ", isRealtime=" + this.isRealtime + ", fromCancelled=" + this.fromCancelled + ", toCancelled=" + this.toCancelled + ", isCancelled=" + this.isCancelled + ")";
    }
}
