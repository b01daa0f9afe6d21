/*
 * A suspension frame for AccuracyFilterFlow.emit that keeps the resumed result and the step label.
 * On resume it stores the result and re-enters emit with a null value and this frame.
 */
package location;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProximityFilterContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final AccuracyFilterFlow collector;

   public ProximityFilterContinuation(AccuracyFilterFlow thresholdFlow, Continuation continuation) {
      super(continuation);
      this.collector = thresholdFlow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
