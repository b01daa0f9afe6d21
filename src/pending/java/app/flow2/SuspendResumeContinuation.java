/*
 * Holds suspension state for FlowUserEfficiencyModel.load: the state label, a spilled model and
 * the last result. On resume it calls load again with itself, so load can continue from the saved
 * state.
 */
package app.flow2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeContinuation extends ContinuationImpl {
   public FlowUserEfficiencyModel spilledModel;
   public int label;
   public Object result;
   public final FlowUserEfficiencyModel owner;

   public SuspendResumeContinuation(FlowUserEfficiencyModel model, Continuation continuation) {
      super(continuation);
      this.owner = model;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label to mark this as a resumption, leaving the low bits that hold
      // the state number unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(this);
   }
}
