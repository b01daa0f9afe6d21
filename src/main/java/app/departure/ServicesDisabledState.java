/*
 * LocationUnavailableState named location_unavailable_services_disabled that also holds a non-null
 * PendingIntent. Equality, hash and text form depend on that intent alone, so two instances match
 * exactly when their intents are equal.
 */
package app.departure;

import android.app.PendingIntent;
import kotlin.jvm.internal.Intrinsics;

public final class ServicesDisabledState extends LocationUnavailableState {
    public final PendingIntent resolution;

    public ServicesDisabledState(PendingIntent resolution) {
        super("location_unavailable_services_disabled");
        // hashCode relies on this check, since it calls resolution.hashCode directly.
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        this.resolution = resolution;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServicesDisabledState)) {
            return false;
        }
        return Intrinsics.areEqual(this.resolution, ((ServicesDisabledState) other).resolution);
    }

    public final int hashCode() {
        return this.resolution.hashCode();
    }

    public final String toString() {
        return "ServicesDisabled(resolution=" + this.resolution + ")";
    }
}
