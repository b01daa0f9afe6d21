/*
 * A suspend block that subscribes the callback relay to fused location updates, with callbacks
 * delivered on the main looper. FusedLocationSource.Companion.buildLocationRequest converts the
 * request. A failure of the returned task goes to a mode-0 FailureHandler, which sends Failed and
 * closes the producer scope.
 */
package location;

import android.os.Looper;

import androidx.core.location.LocationRequestCompat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class RequestUpdatesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FusedLocationSource source;
    public final ProducerScope scope;
    public final LocationRequestCompat request;
    public final ConsumerCallbackRelay callbackRelay;

    public RequestUpdatesAction(FusedLocationSource fusedLocationSource, LocationRequestCompat locationRequestCompat, ConsumerCallbackRelay consumerCallbackRelay, ProducerScope producerScope, Continuation continuation) {
        super(2, continuation);
        this.source = fusedLocationSource;
        this.scope = producerScope;
        this.request = locationRequestCompat;
        this.callbackRelay = consumerCallbackRelay;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RequestUpdatesAction(this.source, this.request, this.callbackRelay, this.scope, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RequestUpdatesAction) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Returns the Task itself rather than a suspension marker, so the block completes in one
        // step; only failure is observed here, not success.
        return this.source.locationClient.requestLocationUpdates(FusedLocationSource.Companion.buildLocationRequest(this.source, this.request), this.callbackRelay, Looper.getMainLooper()).addOnFailureListener(new FailureHandler(this.scope, 0));
    }
}
