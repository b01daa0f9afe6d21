/*
 * Coroutine body that reads the current search UI state once and sends analytics for it. Failure,
 * loading and non-SmexBase states send nothing; a ResultsState sends a BlockSearch event with the
 * result count and the view model's query, and a SmexFavorites sends that same event followed by a
 * FavoritesCountEvent with its favorites count. create rebinds the captured view model, analytics
 * and state holder to each new continuation, and invoke runs the body straight through without
 * suspending.
 */
package smex;

import androidx.compose.runtime.State;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import de.zenbetro.info.analytics.AnalyticsViewModel;
import de.zenbetro.info.feature.station.screen.search.StationSearchViewModel;
import kotlin.jvm.functions.Function2;
import app.ui.event.FavoritesCountEvent;
import app.ui.event.BlockSearch;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class SearchAnalyticsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsViewModel analytics;

    public final StationSearchViewModel viewModel;

    public final State uiState;

    public SearchAnalyticsCollector(StationSearchViewModel viewModel, AnalyticsViewModel analytics, State uiState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.analytics = analytics;
        this.uiState = uiState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SearchAnalyticsCollector(viewModel, analytics, uiState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SearchAnalyticsCollector) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reads uiState when the body runs, so the events reflect the state at that moment, not
        // when the coroutine was created.
        StationSearchState it = (StationSearchState) uiState.getValue();
        SmexBase st;
        if (!(it instanceof FailureState)) {
            if (!(it instanceof LoadingState)) {
                if (it instanceof SmexBase) {
                    st = (SmexBase) it;
                    // Built before the subtype test so both sending branches share it; for a
                    // getKind list of three entries its count is 3.
                    BlockSearch trackAnnouncements = new BlockSearch(st.getKind().size(), viewModel.query);
                    if (st instanceof ResultsState) {
                        analytics.trackEvent(trackAnnouncements);
                    } else if (st instanceof SmexFavorites) {
                        analytics.trackEvent(trackAnnouncements);
                        // Sent after the search event; an empty favorites list still sends a count
                        // of 0.
                        analytics.trackEvent(new FavoritesCountEvent(st.getFavorites().size()));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
