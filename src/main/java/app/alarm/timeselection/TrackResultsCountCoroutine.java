/*
 * Coroutine body that reports, for the current list of disturbances held in a Compose state, how
 * many there are and whether any of them is inclusive. It is launched as an effect keyed on that
 * list, so it runs again each time the list changes. invoke uses create to copy the captured view
 * model and state into a fresh instance, then runs the body at once. The body never suspends.
 */
package app.alarm.timeselection;

import androidx.compose.runtime.State;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import app.ui.event.BlockTimeFrames;
import app.ui.event.ClearAction;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import model.timeframe.Disturbance;
import kotlin.ResultKt;

public final class TrackResultsCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final AnalyticsViewModel model;

	/**
	 * The state is read when the body runs, not when the coroutine is built, so the events reflect
	 * the list's latest value.
	 */
	public final State state;

	public TrackResultsCountCoroutine(AnalyticsViewModel analyticsViewModel, State state, Continuation continuation) {
		super(2, continuation);
		this.model = analyticsViewModel;
		this.state = state;
	}

	@Override
	public final Continuation create(Object object, Continuation continuation) {
		return new TrackResultsCountCoroutine(model, state, continuation);
	}

	@Override
	public final Object invoke(Object object, Object continuation) {
		TrackResultsCountCoroutine coroutine = (TrackResultsCountCoroutine) create((CoroutineScope) object, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}


	@Override
	public final Object invokeSuspend(Object ret) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(ret);
		// Example: three disturbances give BlockTimeFrames(3), and an empty list gives
		// BlockTimeFrames(0).
		BlockTimeFrames id = new BlockTimeFrames(((List) state.getValue()).size());
		AnalyticsViewModel analyticsViewModel = model;
		analyticsViewModel.trackEvent(id);

		Iterable iterable = (Iterable) (List) state.getValue();
		// Tracks the clear action only if at least one disturbance is active.
		boolean someActive = false;
		// An empty collection skips the scan, so no clear event is sent. An iterable that is not a
		// Collection is always scanned.
		if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
			Iterator it = iterable.iterator();
			while (it.hasNext()) {
				if (((Disturbance) it.next()).inclusive) {
					someActive = true;
					// The scan stops at the first inclusive entry, so each run tracks at most one
					// ClearAction.
					break;
				}
			}
		}
		if (someActive) {
			ClearAction id2 = ClearAction.INSTANCE;
			analyticsViewModel.trackEvent(id2);
		}
		return Unit.INSTANCE;
	}

}
