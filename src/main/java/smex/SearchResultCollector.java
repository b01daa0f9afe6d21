/*
 * Each SearchOutcome becomes a StationSearchState written to the view model's resultsState,
 * replacing whatever state was there. create stores its first argument in item and invokeSuspend
 * reads the outcome back from that field, so each value must pass through create before the body
 * runs. Suggestions become SmexFavorites, a Search becomes LoadingState or ResultsState depending
 * on whether its result list is null, and anything else throws.
 */
package smex;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import de.zenbetro.info.feature.station.screen.search.StationSearchViewModel;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.List;
import kotlin.coroutines.Continuation;
import app.search.Search;
import app.search.SearchOutcome;
import app.search.Suggestions;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

/**
 * Maps each SearchOutcome emitted by the view model into a UI state and publishes it on
 * resultsState.
 */
public final class SearchResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from its first argument and read once at the start of invokeSuspend.
     */
    public Object item;

    public final StationSearchViewModel viewModel;

    public SearchResultCollector(StationSearchViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SearchResultCollector collector = new SearchResultCollector(viewModel, continuation);
        collector.item = value;
        return collector;
    }

    @Override
    public final Object invoke(Object update, Object continuation) {
        return ((SearchResultCollector) create((SearchOutcome) update, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SearchOutcome update = (SearchOutcome) this.item;
        MutableStateFlow resultsState = viewModel.resultsState;
        StationSearchState searchResult;
        if (update instanceof Suggestions) {
            Suggestions suggestions = (Suggestions) update;
            searchResult = new SmexFavorites(suggestions.favorites, suggestions.smexPlaces);
        } else if (!(update instanceof Search)) {
            // Reached for a null item or any SearchOutcome type other than Suggestions or Search;
            // resultsState keeps its previous value.
            throw new NoWhenBranchMatchedException();
        } else {
            Search search = (Search) update;
            List autoCompletes = search.search;
            List places = search.smexPlaces;
            List favorites = search.favorites;
            // Null means no result list yet, so favorites and places still reach the UI through
            // LoadingState; an empty but non-null list instead gives a ResultsState with zero
            // stations.
            if (autoCompletes == null) {
                searchResult = new LoadingState(favorites, places);
            } else {
                searchResult = new ResultsState(autoCompletes, favorites, places);
            }
        }
        // MutableStateFlow ignores a value equal to the current one, and these state classes
        // compare by content, so an outcome identical to the last one does not notify collectors
        // again.
        resultsState.setValue(searchResult);
        return Unit.INSTANCE;
    }
}
