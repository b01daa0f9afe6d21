/*
 * Value holder for one route with four final fields, compared, hashed and printed field by field
 * in declaration order.
 */
package app.route.mode;

import bridge.LegacySerializer;
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;
import app.parcel.SpecialTransportRoot;

import java.time.Duration;
import java.util.Objects;

/**
 * An individual route with its length in meter, duration, schedule info and type.
 */
public final class IndividualRoute {

    /**
     * One shared serializer instance, created once when the class loads.
     */
    public static final LegacySerializer SERIALIZER = new LegacySerializer();

    public final int lengthInMeter;

    public final Duration duration;

    public final ScheduleInfo scheduleInfo;

    public final SpecialTransportRoot type;

    public IndividualRoute(int lengthInMeter, Duration duration, ScheduleInfo scheduleInfo, SpecialTransportRoot type) {
        this.lengthInMeter = lengthInMeter;
        this.duration = duration;
        this.scheduleInfo = scheduleInfo;
        this.type = type;
    }

    /**
     * Equal only when the other object is an IndividualRoute and all four fields match;
     * Objects.equals lets two null fields count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IndividualRoute)) return false;

        IndividualRoute individualRoute = (IndividualRoute) o;

        if (lengthInMeter != individualRoute.lengthInMeter) return false;
        if (!Objects.equals(duration, individualRoute.duration)) return false;
        if (!Objects.equals(scheduleInfo, individualRoute.scheduleInfo))
            return false;
        if (!Objects.equals(type, individualRoute.type)) return false;

        return true;
    }

    /**
     * Folds fields with the multiplier 31 in declaration order, calling hashCode directly on
     * duration, scheduleInfo and type, so those three must be non-null here. Example: length 100
     * gives 100, then 3100 plus the duration hash.
     */
    @Override
    public int hashCode() {
        int result = lengthInMeter;
        result = 31 * result + duration.hashCode();
        result = 31 * result + scheduleInfo.hashCode();
        result = 31 * result + type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "IndividualRoute(lengthInMeter=" + lengthInMeter + ", duration=" + duration + ", scheduleInfo=" + scheduleInfo + ", type=" + type + ')';
    }

}
