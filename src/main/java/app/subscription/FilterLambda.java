/*
 * A two-argument suspend lambda that answers, for one AnnouncementListLambda state, whether it is
 * anything other than NullState. invoke builds a fresh copy holding the state and runs
 * invokeSuspend on it, which never suspends and returns the answer at once.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class FilterLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public FilterLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FilterLambda filterLambda = new FilterLambda(continuation);
        filterLambda.value = obj;
        return filterLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument must be an AnnouncementListLambda, or the cast throws
        // ClassCastException.
        return ((FilterLambda) create((AnnouncementListLambda) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failure instead of running the check.
        ResultKt.throwOnFailure(obj);
        return !(((AnnouncementListLambda) this.value) instanceof NullState);
    }
}
