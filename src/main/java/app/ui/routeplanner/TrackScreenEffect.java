/*
 * Coroutine body that records one screen-view event for the via-station search screen with the
 * analytics view model. create builds a fresh copy around the same view model, and invoke creates
 * and runs it at once, so each call reports one view; nothing suspends.
 */
package app.ui.routeplanner;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import app.ui.event.ViaStationSearchScreen;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@SuppressWarnings("unchecked")
public final class TrackScreenEffect extends SuspendLambda implements Function2<Object, Object, Object> {
	public final AnalyticsViewModel viewModel;

	public TrackScreenEffect(AnalyticsViewModel analyticsViewModel,
											Continuation continuation) {
		super(2, continuation);
		this.viewModel = analyticsViewModel;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		AnalyticsViewModel viewModel = this.viewModel;
		return new TrackScreenEffect(viewModel, continuation);
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		TrackScreenEffect effect = (TrackScreenEffect) create((CoroutineScope) p0, (Continuation) p1);
		Unit unit = Unit.INSTANCE;
		effect.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// throwOnFailure rethrows an exception carried by the resumed result before any tracking
		// happens.
		ResultKt.throwOnFailure(obj);
		// The event is a shared singleton, so every run passes the same object to trackScreenView.
		ViaStationSearchScreen event = ViaStationSearchScreen.INSTANCE;
		viewModel.trackScreenView(event);
		return Unit.INSTANCE;
	}
}
