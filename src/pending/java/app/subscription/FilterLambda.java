package app.subscription;

import app.flow2.Intrinsics;
import core.Unit;
import coroutines.SuspendLambda;
import dispatch.Function2;
import intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

/**
 * Suspend predicate over AnnouncementListLambda values: it passes every state except NullState, so
 * the placeholder never reaches collectors.
 */
public final class FilterLambda extends SuspendLambda implements Function2 {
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
        return ((FilterLambda) create((AnnouncementListLambda) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the value is tested.
        Intrinsics.throwOnFailure(obj);
        return !(((AnnouncementListLambda) this.value) instanceof NullState);
    }
}
