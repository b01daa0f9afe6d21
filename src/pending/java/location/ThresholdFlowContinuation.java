/*
 * A resumption frame for TransformingCollector.emit that stores the resumed result and the step
 * label. When invoked it records the result and calls emit again with a null value and this frame,
 * leaving the low bits of label untouched.
 */
package location;

import app.flow.transform.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThresholdFlowContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final TransformingCollector collector;

   public ThresholdFlowContinuation(TransformingCollector transformingCollector, Continuation continuation) {
      super(continuation);
      this.collector = transformingCollector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
