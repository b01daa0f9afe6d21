/*
 * Suspend block that reports how many places a list state holds. For SearchResults it sends the
 * size of places, and for Suggestions the size of smexPlaces, each in a SearchResultCountEvent;
 * other states send nothing. The state is captured at construction, so reporting a new state takes
 * a new instance.
 */
package favorites.setplace;

import kotlin.jvm.internal.Intrinsics;
import app.ui.event.SearchResultCountEvent;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import de.zenbetro.info.analytics.AnalyticsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class TrackSearchResultsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlaceListState state;
    public final AnalyticsViewModel analytics;

    public TrackSearchResultsCoroutine(PlaceListState detailState2, AnalyticsViewModel analyticsViewModel, Continuation continuation) {
        super(2, continuation);
        this.state = detailState2;
        this.analytics = analyticsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy carries the same captured state, so rerunning reports the same count again.
        return new TrackSearchResultsCoroutine(this.state, this.analytics, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TrackSearchResultsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PlaceListState detailState2 = this.state;
        // Example: a SearchResults with three places sends SearchResultCountEvent(3).
        if (detailState2 instanceof SearchResults) {
            this.analytics.trackEvent(new SearchResultCountEvent(((SearchResults) detailState2).places.size()));
        } else if (detailState2 instanceof Suggestions) {
            this.analytics.trackEvent(new SearchResultCountEvent(((Suggestions) detailState2).smexPlaces.size()));
        } else if (detailState2 instanceof SearchMessage ? false : !(detailState2 instanceof Loading)) {
            // Other states are not tracked.
            boolean isNoResults = detailState2 instanceof NoResultsState;
        }
        return Unit.INSTANCE;
    }
}
