/*
 * A suspend block that registers platform location listeners for the network and gps providers
 * with the same request, delivering callbacks on the main looper. A provider is registered only
 * when the source's LocationManager is non-null and reports that provider, so a device without gps
 * still gets network updates. The block never suspends, and invoke returns Unit whatever
 * invokeSuspend yields.
 */
package location;

import android.location.LocationManager;
import android.os.Looper;

import androidx.core.location.LocationManagerCompat;
import androidx.core.location.LocationRequestCompat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class RequestProviderUpdates extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AndroidLocationSource source;
    public final LocationRequestCompat request;
    /**
     * Receives the network provider's updates, while gpsListener receives the gps updates, so the
     * two streams stay separate.
     */
    public final ProviderLocationListener networkListener;
    public final ProviderLocationListener gpsListener;

    public RequestProviderUpdates(AndroidLocationSource androidLocationSource, LocationRequestCompat locationRequestCompat, ProviderLocationListener providerLocationListener, ProviderLocationListener providerLocationListener2, Continuation continuation) {
        super(2, continuation);
        this.source = androidLocationSource;
        this.request = locationRequestCompat;
        this.networkListener = providerLocationListener;
        this.gpsListener = providerLocationListener2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RequestProviderUpdates(this.source, this.request, this.networkListener, this.gpsListener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        RequestProviderUpdates action = (RequestProviderUpdates) create((CoroutineScope) obj, (Continuation) continuation);
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AndroidLocationSource androidLocationSource = this.source;
        LocationRequestCompat locationRequestCompat = this.request;
        LocationManager locationManager = androidLocationSource.locationManager;
        // hasProvider keeps an unknown provider from being registered, which LocationManager would
        // reject with an exception.
        if (locationManager != null && LocationManagerCompat.hasProvider(locationManager, "network")) {
            // Registering requires location permission; without it the platform throws a
            // SecurityException that propagates out of this block.
            LocationManagerCompat.requestLocationUpdates(androidLocationSource.locationManager, "network", locationRequestCompat, this.networkListener, Looper.getMainLooper());
        }
        LocationManager locationManager2 = androidLocationSource.locationManager;
        if (locationManager2 != null && LocationManagerCompat.hasProvider(locationManager2, "gps")) {
            LocationManagerCompat.requestLocationUpdates(androidLocationSource.locationManager, "gps", locationRequestCompat, this.gpsListener, Looper.getMainLooper());
        }
        return Unit.INSTANCE;
    }
}
