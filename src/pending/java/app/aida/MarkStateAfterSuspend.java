package app.aida;

import aj.d0_2;

import androidx.compose.runtime.MutableState;

import dg.n_2;

import app.flow2.j_2;

import kotlin.coroutines.Continuation;

import qf.z_2;

import vf.a_2;

import app.coroutine.h;

/**
 * Coroutine step that ORs mark into state. Nothing in invokeSuspend suspends, so the work is done
 * by the time invoke returns.
 */
public final class MarkStateAfterSuspend extends h implements n_2 {
	public final boolean mark;
	public final MutableState<Boolean> state;

	public MarkStateAfterSuspend(boolean mark, MutableState<Boolean> mutableState, Continuation continuation) {
		super(2, continuation);
		this.mark = mark;
		this.state = mutableState;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		// Each launch gets a new instance carrying the same mark and state.
		return new MarkStateAfterSuspend(this.mark, this.state, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		MarkStateAfterSuspend markStateAfterSuspend = (MarkStateAfterSuspend) create((d0_2) scope, (Continuation) continuation);
		z_2 unit = z_2.a;
		markStateAfterSuspend.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
		j_2.R(result);
		MutableState<Boolean> mutableState = this.state;
		// once set, the state stays true
		mutableState.setValue((Boolean) mutableState.getValue() || this.mark);
		return z_2.a;
	}
}
