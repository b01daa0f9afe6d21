/*
 * A suspend block that maps a location-enabled flag to the flow of states to show for it. When the
 * flag is enabled, the flow first emits Searching and then, on completion, hands over to
 * LocationFetchErrorLambda with the request, accuracy, interval and provider choices held here.
 * When the flag is disabled, the result is a state flow fixed at Inactive. The block never
 * suspends.
 */
package location;

import androidx.core.location.LocationRequestCompat;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class ProviderStatusAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean useGps;
   public final boolean useNetwork;
   public final Long validInterval;
   public final LocationRequestCompat watchdogLocationRequest;
   public final float watchdogMinAccuracy;
   /**
    * create sets this from the incoming Boolean, not the constructor, and invokeSuspend reads it
    * once.
    */
   public boolean enabled;
   public final LocationProvider provider;

   public ProviderStatusAction(LocationProvider repository, LocationRequestCompat locationRequestCompat, float minAccuracy, Long interval, boolean useNetwork, boolean useGps, Continuation continuation) {
      super(2, continuation);
      this.provider = repository;
      this.watchdogLocationRequest = locationRequestCompat;
      this.watchdogMinAccuracy = minAccuracy;
      this.validInterval = interval;
      this.useNetwork = useNetwork;
      this.useGps = useGps;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      // Each call builds a fresh instance, so separate invocations never share the enabled flag.
      ProviderStatusAction action = new ProviderStatusAction(this.provider, this.watchdogLocationRequest, this.watchdogMinAccuracy, this.validInterval, this.useNetwork, this.useGps, continuation);
      action.enabled = ((Boolean)obj).booleanValue();
      return action;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // p1 must be a Boolean; a null or any other type fails at this cast.
      boolean isEnabled = (Boolean)p1;
      Continuation continuation = (Continuation)p2;
      return ((ProviderStatusAction)this.create(Boolean.valueOf(isEnabled), continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      boolean isEnabled = this.enabled;
      if (isEnabled) {
         Flow searchingFlow = FlowKt.flowOf(Searching.INSTANCE);
         // onCompletion runs the lambda after Searching has been emitted, and the lambda can keep
         // emitting into the same collector.
         LocationFetchErrorLambda fetchLambda = new LocationFetchErrorLambda(this.provider, this.watchdogLocationRequest, this.watchdogMinAccuracy, this.validInterval, this.useNetwork, this.useGps);
         return FlowKt.onCompletion(searchingFlow, (Function3) fetchLambda);
      }
      return StateFlowKt.MutableStateFlow(Inactive.INSTANCE);
   }
}
