/*
 * Date-time picker event pairing a chosen LocalDateTime with a departure flag; equality and
 * hashing cover both fields and tolerate a null time.
 */
package app.ui.event;

import java.time.LocalDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDeparture implements DateTimePickerEvent {
    public final LocalDateTime dateTime;
    public final boolean isDeparture;

    /**
     * dateTime is not null-checked here; hashCode treats a null dateTime as 0.
     */
    public ClickDeparture(LocalDateTime localDateTime, boolean z) {
        this.isDeparture = z;
        this.dateTime = localDateTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickDeparture)) {
            return false;
        }
        ClickDeparture clickDeparture = (ClickDeparture) obj;
        // The flag is compared first; the time then uses a null-tolerant comparison, so two null
        // times count as equal.
        if (this.isDeparture != clickDeparture.isDeparture) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateTime, clickDeparture.dateTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, false with a null time gives 0 + 1237*31 = 38347.
        return (this.dateTime == null ? 0 : this.dateTime.hashCode()) + (Boolean.hashCode(this.isDeparture) * 31);
    }

    @Override
    public final String toString() {
        return "Click(isDeparture=" + this.isDeparture + ", dateTime=" + this.dateTime + ")";
    }
}
