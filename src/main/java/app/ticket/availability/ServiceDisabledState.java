/*
 * Availability state that carries a PendingIntent named resolution. Equality, hashing and the
 * printed form all derive from that single field, so two states holding equal intents are
 * interchangeable.
 */
package app.ticket.availability;

import android.app.PendingIntent;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceDisabledState extends AvailabilityState {

    public final PendingIntent resolution;

    public ServiceDisabledState(PendingIntent resolution) {
        this.resolution = resolution;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceDisabledState)) {
            return false;
        }
        ServiceDisabledState serviceDisabledState = (ServiceDisabledState) other;
        // areEqual is null-tolerant, so two states whose resolution is null compare equal.
        return Intrinsics.areEqual(this.resolution, serviceDisabledState.resolution);
    }

    @Override
    public final int hashCode() {
        return this.resolution.hashCode();
    }

    @Override
    public final String toString() {
        return "ServiceDisabled(resolution=" + this.resolution + ")";
    }
}
