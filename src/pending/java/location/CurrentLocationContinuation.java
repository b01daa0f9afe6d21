/*
 * A suspension frame for LocationProvider.requestLocation that keeps its request, interval,
 * collectors, last known location, accuracy, a flag, the resumed result and the step label. On
 * resume it re-enters requestLocation with null, 0.0F and false arguments and this frame.
 */
package location;

import androidx.core.location.LocationRequestCompat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class CurrentLocationContinuation extends ContinuationImpl {
   public Object savedObject;
   public LocationRequestCompat savedRequest;
   public Long savedInterval;
   public FlowCollector savedCollector;
   public FlowCollector savedDownstream;
   public LastKnownLocation savedLastKnown;
   public float savedAccuracy;
   public boolean savedBoolean;
   public Object result;
   public int label;
   public final LocationProvider owner;

   public CurrentLocationContinuation(LocationProvider repository, Continuation continuation) {
      super(continuation);
      this.owner = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      return LocationProvider.requestLocation(this.owner, null, null, 0.0F, null, false, false, this);
   }
}
