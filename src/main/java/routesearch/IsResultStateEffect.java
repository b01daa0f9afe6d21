/*
 * Suspend predicate over a ChangeState that reports whether it is a final result. create copies
 * the argument into value on a fresh instance, and invoke runs the body at once. The body returns
 * true only for ReadyState or ErrorState.
 */
package routesearch;

import app.ticket.availability.ChangeState;
import app.ticket.availability.ErrorState;
import app.ticket.availability.ReadyState;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class IsResultStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public IsResultStateEffect(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        IsResultStateEffect isResultStateEffect = new IsResultStateEffect(continuation);
        isResultStateEffect.value = obj;
        return isResultStateEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the Unit-returning effects, invoke passes the Boolean from invokeSuspend back to
        // the caller.
        return ((IsResultStateEffect) create((ChangeState) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ChangeState changeState = (ChangeState) this.value;
        // Any other ChangeState, including null, yields false because instanceof fails.
        return Boolean.valueOf((changeState instanceof ReadyState) || (changeState instanceof ErrorState));
    }
}
