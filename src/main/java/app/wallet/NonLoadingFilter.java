/*
 * Predicate over UiState values that passes everything except a loading state. create stores the
 * element under test in value on a fresh instance, and invoke then evaluates it at once without
 * suspending.
 */
package app.wallet;

import kotlin.coroutines.Continuation;

import app.ui.state.LoadingState;
import app.ui.state.UiState;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class NonLoadingFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public NonLoadingFilter(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object uiState, Object continuation) {
        return ((NonLoadingFilter) create((UiState) uiState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NonLoadingFilter nonLoadingFilter = new NonLoadingFilter(continuation);
        nonLoadingFilter.value = obj;
        return nonLoadingFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Returns a boxed Boolean. A LoadingState gives false; any other state gives true,
        // including null, because instanceof is false for null.
        return !((UiState) this.value instanceof LoadingState);
    }
}
