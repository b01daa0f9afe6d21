/*
 * Wraps one call to ResourceStrings.load with a captured Context as a two-argument suspend lambda:
 * invoke builds a copy bound to the supplied continuation and runs its body right away on the
 * calling thread, which performs the load and returns Unit without suspending.
 */
package ui.component;

import android.content.Context;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import app.resources.ResourceStrings;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class ContextSuspendAction extends SuspendLambda implements Function2 {
   public final Context context;

   public ContextSuspendAction(Context context, Continuation continuation) {
      super(2, continuation);
      this.context = context;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The Context is carried over to each copy, while the first argument, the scope, is dropped.
      return new ContextSuspendAction(this.context, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ContextSuspendAction action = (ContextSuspendAction)this.create(scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      ResourceStrings.load(this.context);
      return Unit.INSTANCE;
   }
}
