/*
 * Immutable time choice, a TimeState subtype, holding a date-time and two flags. equals, hashCode
 * and toString cover all three fields, so two instances built from the same values compare equal
 * and hash alike.
 */
package app.route.state;

import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTime extends TimeState {
    public final LocalDateTime datetime;
    public final boolean isDeparture;
    public final boolean isToday;

    public CustomTime(boolean isDeparture, boolean isToday, LocalDateTime datetime) {
        super();
        // A null datetime throws here before any field is set; the two booleans are primitives and
        // need no check.
        Intrinsics.checkNotNullParameter(datetime, "datetime");
        this.isDeparture = isDeparture;
        this.isToday = isToday;
        this.datetime = datetime;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomTime)) {
            return false;
        }
        CustomTime customTime = (CustomTime) other;
        return this.isDeparture == customTime.isDeparture && this.isToday == customTime.isToday && Intrinsics.areEqual(this.datetime, customTime.datetime);
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so isDeparture=true,
        // isToday=false yields (1231*31+1237)*31 = 1221338 plus the datetime hash.
        return (((Boolean.hashCode(this.isDeparture) * 31) + Boolean.hashCode(this.isToday)) * 31) + this.datetime.hashCode();
    }

    public String toString() {
        return "Custom(isDeparture=" + this.isDeparture + ", isToday=" + this.isToday + ", datetime=" + this.datetime + ")";
    }
}
