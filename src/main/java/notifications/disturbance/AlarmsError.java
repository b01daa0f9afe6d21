package notifications.disturbance;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Error state carrying the alarms and whether there is no internet connection.
 */
public final class AlarmsError extends AlarmsContent {
    /**
     * Holds the same list passed to the superclass; getAlarms returns this field rather than the
     * superclass copy.
     */
    public final List alarms4;
    public final boolean noInternet;

    public AlarmsError(List alarms, boolean noInternet) {
        super(alarms);
        this.alarms4 = alarms;
        this.noInternet = noInternet;
    }

    @Override
    public final List getAlarms() {
        return this.alarms4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlarmsError)) {
            return false;
        }
        AlarmsError alarmsError = (AlarmsError) obj;
        return Intrinsics.areEqual(this.alarms4, alarmsError.alarms4) && this.noInternet == alarmsError.noInternet;
    }

    @Override
    public final int hashCode() {
        // A null list hashes to zero, in line with equals, which treats two nulls as equal.
        return Boolean.hashCode(this.noInternet) + ((this.alarms4 == null ? 0 : this.alarms4.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "Error(alarms=" + this.alarms4 + ", noInternet=" + this.noInternet + ")";
    }
}
