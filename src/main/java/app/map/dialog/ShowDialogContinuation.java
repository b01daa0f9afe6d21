/*
 * Coroutine body that sets the shared MutableState to true and finishes without suspending. create
 * ignores its value argument, so each run carries only the state and its completion continuation.
 * invoke builds such a copy and runs it with Unit.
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

public final class ShowDialogContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState state;

    public ShowDialogContinuation(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowDialogContinuation(this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowDialogContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resumption value is rethrown here, so the state is set only on a normal
        // start.
        ResultKt.throwOnFailure(obj);
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
