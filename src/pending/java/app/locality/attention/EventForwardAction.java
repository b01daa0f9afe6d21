/*
 * Coroutine body that passes each received LocationSource to a stored callback. create puts the
 * event in a field of a new action, and invoke runs create and then invokeSuspend, always
 * returning Unit. The callback's own return value is discarded.
 */
package app.locality.attention;

import app.places.LocationSource;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class EventForwardAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * invoke casts its first argument to LocationSource before create stores it here, so a value
     * of another type fails in invoke.
     */
    public Object event;

    public final Function1 callback;

    public EventForwardAction(Function1 callback, Continuation continuation) {
        super(2, continuation);

        this.callback = callback;
    }

    @Override
    public final Continuation create(Object event, Continuation continuation) {
        // Each call gets a new action holding its own event, while all actions share the same
        // callback.
        EventForwardAction action = new EventForwardAction(this.callback, continuation);

        action.event = event;
        return action;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        EventForwardAction action = (EventForwardAction) this.create((LocationSource) object1, (Continuation) object2);

        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        LocationSource location = (LocationSource) this.event;
        this.callback.invoke(location);

        return Unit.INSTANCE;
    }
}
