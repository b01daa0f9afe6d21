/*
 * Coroutine body that reads a Compose state once and passes its current value to a callback, with
 * no suspension point. create rebuilds the effect around the same state and callback for each run,
 * and invoke creates and runs it directly, returning Unit.
 */
package app.favorites.ui2;

import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@SuppressWarnings("unchecked")
public final class StateObserverEffect extends SuspendLambda implements Function2<Object, Object, Object> {
	public final Function1 onChanged;
	public final State state;

	public StateObserverEffect(State state, Continuation continuation,
												Function1 onChanged) {
		super(2, continuation);
		this.onChanged = onChanged;
		this.state = state;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		Function1 onChanged = this.onChanged;
		return new StateObserverEffect(state, continuation, onChanged);
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		StateObserverEffect effect = (StateObserverEffect) create((CoroutineScope) p0, (Continuation) p1);
		Unit unit = Unit.INSTANCE;
		effect.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// throwOnFailure rethrows an exception carried by the resumed result before the state is
		// read.
		ResultKt.throwOnFailure(obj);
		// The state must hold a Boolean: any other value type fails with ClassCastException, and a
		// null value fails on unboxing before the callback runs.
		Boolean state = ((Boolean) this.state.getValue()).booleanValue();
		onChanged.invoke(state);
		return Unit.INSTANCE;
	}
}
