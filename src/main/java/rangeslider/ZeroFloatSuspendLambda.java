/*
 * Two-argument suspend lambda that ignores its Float argument and completes at once with 0f,
 * without ever suspending.
 */
package rangeslider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ZeroFloatSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public ZeroFloatSuspendLambda(Continuation continuation) {
        super(2, continuation);
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new ZeroFloatSuspendLambda(continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).floatValue();
        Continuation continuation = (Continuation) obj2;
        // Each call runs a fresh instance whose body receives Unit as its resume value.
        return new ZeroFloatSuspendLambda(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown; any other value gives 0.0f.
        ResultKt.throwOnFailure(obj);
        return new Float(0.0f);
    }
}
