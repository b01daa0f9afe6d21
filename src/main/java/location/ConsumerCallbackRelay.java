/*
 * A Play-services location callback that forwards availability and result events to a
 * FusedLocationCallback held through a SoftReference. The reference does not by itself keep the
 * consumer reachable. Once the garbage collector clears it, both kinds of event are dropped.
 */
package location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.lang.ref.SoftReference;

public final class ConsumerCallbackRelay extends LocationCallback {
    public final SoftReference callbackRef;

    public ConsumerCallbackRelay(FusedLocationCallback fusedLocationCallback) {
        this.callbackRef = new SoftReference<>(fusedLocationCallback);
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        // This is null after the referent has been cleared, and the event is then ignored.
        LocationCallback callback = (LocationCallback) this.callbackRef.get();
        if (callback != null) {
            callback.onLocationAvailability(locationAvailability);
        }
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        LocationCallback callback = (LocationCallback) this.callbackRef.get();
        if (callback != null) {
            callback.onLocationResult(locationResult);
        }
    }
}
