/*
 * Maps each pair of a Boolean flag and a SearchOutcome onto a form state and publishes that state
 * to the view model's query state flow. create stores the pair in value on a new instance, and
 * invoke runs the body at once and returns Unit, dropping the body's result. The flag is forwarded
 * unchanged as the last argument of SuggestionResults or SearchResults; the loading and empty
 * states do not carry it.
 */
package routesearch;

import app.search.SearchOutcome;
import app.search.Suggestions;
import app.search.Search;
import kotlin.NoWhenBranchMatchedException;

import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import search.state.RouteSearchFormState;
import search.state.EmptyResults;
import search.state.SearchLoading;
import search.state.SearchResults;
import search.state.SuggestionResults;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class ResultMappingEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RouteSearchViewModel model;
    public Object value;

    public ResultMappingEffect(RouteSearchViewModel routeSearchViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = routeSearchViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ResultMappingEffect resultMappingEffect = new ResultMappingEffect(this.model, continuation);
        resultMappingEffect.value = obj;
        return resultMappingEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResultMappingEffect resultMappingEffect = (ResultMappingEffect) create((kotlin.Pair) obj, (kotlin.coroutines.Continuation) obj2);
        resultMappingEffect.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RouteSearchFormState routeSearchFormStateSuggestionResults;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result handed in is rethrown here, before the pair is read.
        ResultKt.throwOnFailure(obj);
        kotlin.Pair pair2 = (kotlin.Pair) this.value;
        // The cast unboxes the first element, so a null flag throws NullPointerException before
        // any state is set.
        boolean zBooleanValue = ((Boolean) pair2.getFirst()).booleanValue();
        SearchOutcome searchOutcome = (SearchOutcome) pair2.getSecond();
        // The flow is fetched once per run and receives exactly one value at the end, after the
        // branch below has picked the state.
        MutableStateFlow mutableFlow = this.model.getQueryState();
        if (searchOutcome instanceof Suggestions) {
            Suggestions suggestions = (Suggestions) searchOutcome;
            // Suggestions with no results publish SearchLoading instead of an empty suggestion
            // list.
            if (suggestions.hasNoResults()) {
                routeSearchFormStateSuggestionResults = SearchLoading.INSTANCE;
            } else {
                routeSearchFormStateSuggestionResults = new SuggestionResults(suggestions.favorites, suggestions.smexContacts, suggestions.smexPlaces, zBooleanValue);
            }
        } else {
            // SearchOutcome must be Suggestions or Search. Any other subtype, or null, throws
            // NoWhenBranchMatchedException and leaves the flow unchanged.
            if (!(searchOutcome instanceof Search)) {
                throw new NoWhenBranchMatchedException();
            }
            Search search = (Search) searchOutcome;
            List list = search.search;
            // A null search list still yields SearchResults. The list is replaced by EmptyList.INSTANCE and
            // the null flag is passed as true. A non-null list without results maps to EmptyResults.
            if (list == null || search.hasResults) {
                List list2 = search.contacts;
                List list3 = search.favorites;
                List list4 = search.smexContacts;
                List list5 = search.smexPlaces;
                routeSearchFormStateSuggestionResults = new SearchResults(list2, list3, list4, list5, list == null ? EmptyList.INSTANCE : list, list == null, zBooleanValue);
            } else {
                routeSearchFormStateSuggestionResults = EmptyResults.INSTANCE;
            }
        }
        mutableFlow.setValue(routeSearchFormStateSuggestionResults);
        return Unit.INSTANCE;
    }
}
