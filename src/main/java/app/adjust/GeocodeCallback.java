package app.adjust;

import kotlinx.coroutines.CancellableContinuation;

import android.location.Geocoder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * mode chooses how the address list is passed on: 0 calls resume, and any other value calls resumeWith.
 */
public final class GeocodeCallback implements Geocoder.GeocodeListener {
    public final CancellableContinuation continuation;
    public final int mode;

    public GeocodeCallback(int mode, CancellableContinuation continuation) {
        this.mode = mode;
        this.continuation = continuation;
    }

    public final void onGeocode(List list) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(list, "addresses");
                // Both branches pass the list through firstOrNull before handing it on.
                this.continuation.resume(CollectionsKt.firstOrNull(list), null);
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "addresses");
                this.continuation.resumeWith(CollectionsKt.firstOrNull(list));
                return;
        }
    }

    /** A failed lookup hands on no address, as an empty list does. */
    public final void onError(String errorMessage) {
        onGeocode(CollectionsKt.emptyList());
    }
}
