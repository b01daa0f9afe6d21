/*
 * Coroutine body that, once started in a scope, launches a child coroutine running
 * ShowDialogContinuation to set the shared MutableState to true. It returns at once without
 * waiting for that child. create builds a fresh copy that keeps the same state and records its
 * first argument as the scope, and invoke runs that copy with Unit.
 */
package app.map.dialog;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;


import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LaunchShowDialogContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final MutableState state;

    public LaunchShowDialogContinuation(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LaunchShowDialogContinuation launchContinuation = new LaunchShowDialogContinuation(this.state, continuation);
        // invokeSuspend launches into this scope, so it must be the CoroutineScope passed to
        // invoke.
        launchContinuation.scope = value;
        return launchContinuation;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LaunchShowDialogContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumption value carries a failure, before anything is launched.
        ResultKt.throwOnFailure(obj);
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowDialogContinuation(this.state, null));
        return Unit.INSTANCE;
    }
}
