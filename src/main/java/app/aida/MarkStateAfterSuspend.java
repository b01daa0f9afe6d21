/*
 * Coroutine body that ORs a fixed flag into a shared Compose boolean state. create copies the
 * captured flag and state into a fresh instance for each launch, and invoke runs that instance's
 * invokeSuspend at once. invokeSuspend writes the state and finishes without suspending, returning
 * Unit.
 */
package app.aida;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class MarkStateAfterSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
	public final boolean mark;
	public final MutableState<Boolean> state;

	public MarkStateAfterSuspend(boolean mark, MutableState<Boolean> mutableState, Continuation continuation) {
		super(2, continuation);
		this.mark = mark;
		this.state = mutableState;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new MarkStateAfterSuspend(this.mark, this.state, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		MarkStateAfterSuspend markStateAfterSuspend = (MarkStateAfterSuspend) create((CoroutineScope) scope, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		markStateAfterSuspend.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed result passed in is rethrown here, before the state is touched.
		ResultKt.throwOnFailure(result);
		MutableState<Boolean> mutableState = this.state;
		// once set, the state stays true
		mutableState.setValue((Boolean) mutableState.getValue() || this.mark);
		return Unit.INSTANCE;
	}
}
