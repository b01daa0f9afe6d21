/*
 * A coroutine body that asks its FocusRequester for focus once when started. create copies the
 * requester into a fresh instance for each start, and invoke runs that instance's invokeSuspend
 * directly.
 */
package app.screen.state;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class FocusRequestAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester focusRequester;

    public FocusRequestAction(FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.focusRequester = focusRequester;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FocusRequestAction(focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        FocusRequestAction action = (FocusRequestAction) create((CoroutineScope) value, (Continuation) value1);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends here, so the focus request has finished by the time invoke
        // returns Unit.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any focus is requested.
        ResultKt.throwOnFailure(value);
        focusRequester.requestFocus();
        return Unit.INSTANCE;
    }
}
