/*
 * A suspend block run with a FlowCollector receiver that may mark the shared location state as
 * Unavailable. Each run copies checkSpeed and stateFlow into a fresh instance. invokeSuspend then
 * sets the state without suspending or emitting, and invoke always returns Unit. For example, a
 * checkSpeed of 0 or -1 leaves the state alone, while 500 sets it to Unavailable.
 */
package location;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class DelayedEmitAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final long checkSpeed;
   public final dj.f1_2 stateFlow;

   public DelayedEmitAction(long checkSpeed, dj.f1_2 stateFlow, Continuation continuation) {
      super(2, continuation);
      this.checkSpeed = checkSpeed;
      this.stateFlow = stateFlow;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      return new DelayedEmitAction(this.checkSpeed, this.stateFlow, continuation);
   }

   @Override
   public final Object invoke(Object flowCollector, Object continuation) {
      DelayedEmitAction action = (DelayedEmitAction) this.create((FlowCollector) flowCollector, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(obj);
      // a positive interval marks the location as unavailable
      if (this.checkSpeed > 0L) {
         ((MutableStateFlow) this.stateFlow).setValue(Unavailable.INSTANCE);
      }
      return Unit.INSTANCE;
   }
}
