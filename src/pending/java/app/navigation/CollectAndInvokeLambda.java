/*
 * For each value, invoke makes a new instance through create, which records the value in
 * flowValue. It then runs invokeSuspend at once on the calling thread and returns Unit whatever
 * that produced. The scope given to the constructor is fixed for every copy, so any run cancels
 * that same scope.
 */
package app.navigation;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScopeKt;

import app.places.LocationSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Handles one emitted LocationSource: passes it to the action, then cancels the stored scope.
 */
public final class CollectAndInvokeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only in create; an instance made directly by the constructor holds null here, and
     * invokeSuspend would then pass null to the action.
     */
    public Object flowValue;
    public final Function1 action;
    public final CoroutineScope coroutineScope;

    public CollectAndInvokeLambda(Function1 function1, CoroutineScope coroutineScope, Continuation continuation) {
        super(2, continuation);
        this.action = function1;
        this.coroutineScope = coroutineScope;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        CollectAndInvokeLambda collectAndInvokeLambda = new CollectAndInvokeLambda(this.action, this.coroutineScope, continuation);
        collectAndInvokeLambda.flowValue = obj;
        return collectAndInvokeLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A value that is not a LocationSource throws ClassCastException here, before the action
        // sees it.
        CollectAndInvokeLambda collectAndInvokeLambda = (CollectAndInvokeLambda) create((LocationSource) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collectAndInvokeLambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The action runs before the cancel, so it gets the value; the cancel then ends the stored
        // scope and every job in it.
        this.action.invoke((LocationSource) this.flowValue);
        // kotlinx.coroutines throws IllegalStateException from this cancel when the scope's
        // context has no Job.
        CoroutineScopeKt.cancel(this.coroutineScope, null);
        return Unit.INSTANCE;
    }
}
