/*
 * A coroutine body that reacts once to the current UiState. Idle and loading do nothing, an error
 * launches a SnackbarErrorEffect in the given scope with the snackbar host and context, and
 * success calls onRetry. create passes all five captured values to a fresh instance, and invoke
 * runs invokeSuspend straight through.
 */
package app.screen.state;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ShowSnackbarAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarHostState;
    public final Function0 onRetry;
    public final State uiState;

    public ShowSnackbarAction(CoroutineScope scope, Function0 onRetry, State uiState,
                              SnackbarHostState snackbarHostState, Context context, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.onRetry = onRetry;
        this.uiState = uiState;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowSnackbarAction(scope, onRetry, uiState, snackbarHostState, context, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        ShowSnackbarAction action = (ShowSnackbarAction) create((CoroutineScope) value, (Continuation) value1);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // The state's value is read once, at start, so later changes need a new run of this
        // coroutine.
        UiState state = (UiState) uiState.getValue();
        // Idle and loading skip both branches. Any UiState subtype other than error or success
        // also does nothing.
        if (!(state instanceof IdleState) && !(state instanceof LoadingState)) {
            if (state instanceof ErrorState) {
                Context context = this.context;
                SnackbarHostState snackbarHostState = this.snackbarHostState;
                // The effect gets null as its continuation and starts as a separate coroutine in
                // scope, so this body returns without waiting for the snackbar.
                SnackbarErrorEffect effect = new SnackbarErrorEffect(snackbarHostState, context, null);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, effect);
            } else if (state instanceof SuccessState) {
                // For SuccessState, onRetry is called synchronously on this coroutine.
                onRetry.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
