/*
 * Wraps one Function0 as a two-argument coroutine body. invoke builds a fresh copy bound to the
 * given continuation and runs it at once; that copy calls the stored action once and returns Unit.
 * The scope argument is only cast and is never read.
 */
package app.navigation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ActionInvokeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;

    public ActionInvokeLambda(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.action = function0;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per start keeps each run's continuation separate while sharing the same
        // action.
        return new ActionInvokeLambda(this.action, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ActionInvokeLambda actionInvokeLambda = (ActionInvokeLambda) create((CoroutineScope) obj, (Continuation) obj2);
        actionInvokeLambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the incoming result is a failure; invoke always passes Unit, so the
        // action runs.
        ResultKt.throwOnFailure(obj);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
