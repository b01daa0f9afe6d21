/*
 * Coroutine body that reports two analytics events for a suggestion result. A BlockDestSearch
 * carries the favorites count and a BlockSearchState carries the smexPlaces count, and both carry
 * the current enabled flag. invoke creates a fresh instance through create and runs invokeSuspend,
 * which finishes without suspending.
 */
package routesearch;

import androidx.compose.runtime.State;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import app.ui.event.BlockDestSearch;
import app.ui.event.BlockSearchState;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import search.state.RouteSearchFormState;
import search.state.SuggestionResults;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class TrackResultsEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AnalyticsViewModel $viewModel;

    /**
     * Typed as the general form state, but it must be a SuggestionResults. invokeSuspend casts it
     * and throws ClassCastException for any other type.
     */
    public final RouteSearchFormState $uiState;

    public final State<Boolean> $enabledState;


    public TrackResultsEffect(AnalyticsViewModel viewModel, RouteSearchFormState uiState, State<Boolean> enabledState, Continuation continuation) {
        super(2, continuation);

        this.$viewModel = viewModel;
        this.$uiState = uiState;
        this.$enabledState = enabledState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RouteSearchFormState uiState = this.$uiState;
        State enabledState = this.$enabledState;
        return new TrackResultsEffect(this.$viewModel, uiState, enabledState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        TrackResultsEffect effect = (TrackResultsEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        effect.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The enabled flag is read from the State when the body runs. With 3 favorites, 5
        // smexPlaces and the flag true, the events are BlockDestSearch(true, 3) and then
        // BlockSearchState(true, 5).
        BlockDestSearch blockDestSearch = new BlockDestSearch(((Boolean) this.$enabledState.getValue()).booleanValue(), ((SuggestionResults) this.$uiState).favorites.size());
        AnalyticsViewModel analyticsViewModel = this.$viewModel;
        // BlockDestSearch is sent before BlockSearchState, and the state is read again for the
        // second event.
        analyticsViewModel.trackEvent(blockDestSearch);
        analyticsViewModel.trackEvent(new BlockSearchState(((Boolean) this.$enabledState.getValue()).booleanValue(), ((SuggestionResults) this.$uiState).smexPlaces.size()));
        return Unit.INSTANCE;
    }
}
