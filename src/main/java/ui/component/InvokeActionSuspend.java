/*
 * Wraps a zero-argument callback as a two-argument suspend lambda: invoke builds a fresh copy
 * bound to the given continuation and runs its body at once, which calls the callback a single
 * time and completes with Unit without ever suspending.
 */
package ui.component;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class InvokeActionSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function0 action;

   public InvokeActionSuspend(Function0 action, Continuation continuation) {
      super(2, continuation);
      this.action = action;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new InvokeActionSuspend(this.action, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      InvokeActionSuspend suspendAction = (InvokeActionSuspend)this.create(scope, (Continuation)continuation);
      suspendAction.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure, so the callback does not run after
      // an error result.
      ResultKt.throwOnFailure(result);
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
