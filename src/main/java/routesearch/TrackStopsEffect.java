/*
 * Coroutine body that records one BlockSearchState event counting the contacts and places of a
 * finished search result, together with the current enabled flag. invoke builds a fresh instance
 * through create and runs invokeSuspend, which completes without suspending.
 */
package routesearch;

import androidx.compose.runtime.State;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import app.ui.event.BlockSearchState;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import search.state.RouteSearchFormState;
import search.state.SearchResults;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class TrackStopsEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AnalyticsViewModel $viewModel;

    /**
     * Must be a SearchResults at run time, because invokeSuspend casts it. Any other form state
     * throws ClassCastException.
     */
    public final RouteSearchFormState $uiState;

    public final State<Boolean> $enabledState;


    public TrackStopsEffect(AnalyticsViewModel viewModel, RouteSearchFormState uiState, State<Boolean> enabledState, Continuation continuation) {
        super(2, continuation);

        this.$viewModel = viewModel;
        this.$uiState = uiState;
        this.$enabledState = enabledState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RouteSearchFormState uiState = this.$uiState;
        State enabledState = this.$enabledState;
        return new TrackStopsEffect(this.$viewModel, uiState, enabledState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        TrackStopsEffect effect = (TrackStopsEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        effect.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The flag is read from the State when the body runs, so it reflects the latest value
        // rather than the value at launch.
        boolean enabled = ((Boolean) this.$enabledState.getValue()).booleanValue();
        SearchResults searchResults = (SearchResults) this.$uiState;
        // The count is the sum of both lists. For example, 2 contacts and 4 places give
        // BlockSearchState(enabled, 6).
        this.$viewModel.trackEvent(new BlockSearchState(enabled, searchResults.contacts.size() + searchResults.places.size()));
        return Unit.INSTANCE;
    }
}
