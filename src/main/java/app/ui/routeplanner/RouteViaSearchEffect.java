/*
 * Collector body run once per emitted search outcome: create stores the outcome in state on a
 * fresh copy, and invokeSuspend turns it into a RouteSearchState and writes it to the view model's
 * searchState flow. Suggestions with results become a success state with an empty places list, a
 * Search whose result list is null becomes a loading state, and a Search with results becomes a
 * success state holding them. Every other known case falls back to idle. Nothing suspends, so each
 * outcome is published before invoke returns.
 */
package app.ui.routeplanner;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import app.search.Search;
import app.search.SearchOutcome;
import app.search.Suggestions;

import de.zenbetro.info.feature.route.screen.via.RouteViaSearchViewModel;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * Maps each emitted SearchOutcome to a route screen state and publishes it to the view model.
 */
@SuppressWarnings("unchecked")
public final class RouteViaSearchEffect extends SuspendLambda implements Function2<Object, Object, Object> {
	public final RouteViaSearchViewModel viewModel;

	/**
	 * Holds the outcome passed to create; it is the only per-run input, since every copy shares
	 * the same viewModel.
	 */
	public Object state;

	public RouteViaSearchEffect(RouteViaSearchViewModel routeViaSearchViewModel,
												  Continuation continuation) {
		super(2, continuation);
		this.viewModel = routeViaSearchViewModel;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		RouteViaSearchEffect effect = new RouteViaSearchEffect(viewModel, continuation);
		effect.state = obj;
		return effect;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		// Building a new instance for each call keeps one outcome's state field from being
		// overwritten by the next.
		RouteViaSearchEffect effect = (RouteViaSearchEffect) create((SearchOutcome) p0, (Continuation) p1);
		Unit unit = Unit.INSTANCE;
		effect.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);

		SearchOutcome state = (SearchOutcome) this.state;
		MutableStateFlow searchState = viewModel.searchState;

		// Stays idle unless the search state has something to show
		RouteSearchState newState = IdleState.INSTANCE;

		if (state instanceof Suggestions)
		{
			Suggestions suggestions = (Suggestions) state;
			// Suggestions with no results keep the idle default instead of producing a success
			// state with empty lists.
			if (!suggestions.hasNoResults()) {
				EmptyList emptyList = EmptyList.INSTANCE;
				List favorites = suggestions.favorites;
				List smexPlaces = suggestions.smexPlaces;
				newState = new RouteSuccessState(favorites, smexPlaces, emptyList);
			}
		}
		else if (state instanceof Search)
		{
			Search searchResult = (Search) state;

			List results = searchResult.search;
			List smexPlaces = searchResult.smexPlaces;
			List favorites = searchResult.favorites;
			// A null result list is treated as loading, and the favorites and smexPlaces are
			// carried along into the loading state.
			if (results == null) {
				newState = new LoadingState(favorites, smexPlaces);
			}
			else if (searchResult.hasResults)
			{
				// Reached only for a non-null list with hasResults true; a non-null list with
				// hasResults false falls through and leaves the idle state.
				newState = new RouteSuccessState(favorites, smexPlaces, results);
			}
		}
		else
		{
			// Any other SearchOutcome type is rejected with an exception, so a new search state type
			// has to be handled here.
			throw new NoWhenBranchMatchedException();
		}

		// A MutableStateFlow skips emission when the new value equals the current one, so the
		// states' value-based equals decides whether collectors see an update.
		searchState.setValue(newState);
		return Unit.INSTANCE;
	}
}
