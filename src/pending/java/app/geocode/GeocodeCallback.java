/*
 * Geocoder.GeocodeListener that completes a waiting continuation. On each result list it asks
 * AddressResolver.pickNamedAddress for the first entry without the unnamed-street marker, and
 * resumes the stored continuation with that entry or with null.
 */
package app.geocode;

import aj.k_2;
import aj.l_2;

import android.location.Address;
import android.location.Geocoder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GeocodeCallback implements Geocoder.GeocodeListener {

    public final k_2 continuation;

    public final AddressResolver resolver;

    public GeocodeCallback(l_2 continuation, AddressResolver addressResolver) {
        this.resolver = addressResolver;
        this.continuation = continuation;
    }

    @Override // android.location.Geocoder.GeocodeListener
    public final void onGeocode(List<Address> addresses) {
        // Throws, naming addresses, if the platform passes a null list.
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        k_2 cancellableContinuation = this.continuation;
        cancellableContinuation.resumeWith(AddressResolver.pickNamedAddress(this.resolver, addresses));
    }
}
