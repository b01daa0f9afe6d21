package app.adjust;

import aj.k_2;
import aj.l_2;

import android.location.Geocoder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import rf.y_2;

/**
 * mode chooses how the address list is passed on: 0 calls e, and any other value calls resumeWith.
 */
public final class GeocodeCallback implements Geocoder.GeocodeListener {
    public final k_2 continuation;
    public final int mode;

    public GeocodeCallback(int mode, l_2 continuation) {
        this.mode = mode;
        this.continuation = continuation;
    }

    public final void onGeocode(List list) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(list, "addresses");
                // Both branches pass the list through y_2.c1 before handing it on.
                this.continuation.e(y_2.c1(list), null);
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "addresses");
                this.continuation.resumeWith(y_2.c1(list));
                return;
        }
    }
}
