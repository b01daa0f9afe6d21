/*
 * Coroutine body that records one screen-view event for the time-frame selection screen through
 * the analytics view model. invoke uses create to build a fresh copy that keeps the same view
 * model, runs its body synchronously and returns Unit. The body never suspends.
 */
package app.alarm.timeselection;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import app.ui.event.LantaTroTimeFrameSelectionScreen;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class TrackScreenOpenedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final AnalyticsViewModel model;

	public TrackScreenOpenedCoroutine(AnalyticsViewModel analyticsViewModel, Continuation continuation) {
		super(2, continuation);
		this.model = analyticsViewModel;
	}

	@Override
	public final Continuation create(Object object, Continuation continuation) {
		// The scope argument is ignored, so copies differ only in their continuation.
		return new TrackScreenOpenedCoroutine(model, continuation);
	}

	@Override
	public final Object invoke(Object object, Object continuation) {
		TrackScreenOpenedCoroutine coroutine = (TrackScreenOpenedCoroutine) create((CoroutineScope) object, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object ret) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// If a failure result was passed in, it is rethrown here before any event is recorded.
		ResultKt.throwOnFailure(ret);
		// Records LantaTroTimeFrameSelectionScreen once per effect launch. That launch is keyed on Unit, so it happens
		// once per entry into composition.
		LantaTroTimeFrameSelectionScreen id = LantaTroTimeFrameSelectionScreen.INSTANCE;
		model.trackScreenView(id);
		return Unit.INSTANCE;
	}

}
