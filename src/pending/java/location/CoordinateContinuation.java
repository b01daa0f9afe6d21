/*
 * A suspension frame for LocationProvider.resolvePlace that holds a provider, a coordinate, a
 * receiver, an int, the resumed result and the step label. On resume it records the result and
 * re-enters resolvePlace with a null coordinate and this frame.
 */
package location;

import de.zenbetro.info.repositories.repository.location.Coordinate;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoordinateContinuation extends ContinuationImpl {
   public LocationProvider savedProvider;
   public Coordinate savedCoordinate;
   public LocationProvider savedReceiver;
   public int savedInt;
   public Object result;
   public int label;
   public final LocationProvider owner;

   public CoordinateContinuation(LocationProvider repository, Continuation continuation) {
      super(continuation);
      this.owner = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.owner.resolvePlace(null, this);
   }
}
