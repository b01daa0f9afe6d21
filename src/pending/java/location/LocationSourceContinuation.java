/*
 * A suspension frame for LocationProvider.fetchCurrentPlace that keeps a provider, an object, an
 * int, a float, the resumed result and the step label. On resume it stores the result and
 * re-enters fetchCurrentPlace with this frame as its only argument.
 */
package location;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationSourceContinuation extends ContinuationImpl {
   public LocationProvider savedProvider;
   public Object savedObject;
   public int savedInt;
   public float savedFloat;
   public Object result;
   public int label;
   public final LocationProvider owner;

   public LocationSourceContinuation(LocationProvider repository, Continuation continuation) {
      super(continuation);
      this.owner = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchCurrentPlace(this);
   }
}
