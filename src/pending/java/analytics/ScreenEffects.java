/*
 * Effect body that the inner AddFavoriteLineScreen runs each time its state changes. It hands a
 * scroll-to-top coroutine for the list state and an expand-header coroutine for the drag state,
 * together with the remembered composition scope, to db.b_2.d0. It then records a search event
 * when the state is a search result and the view model holds a non-empty query. create copies
 * every captured field into a new instance for the given continuation, and invoke runs that
 * instance straight through, because the body never suspends.
 */
package analytics;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.lazy.LazyListState;

import app.ui.event.SearchBlock;

import de.zenbetro.info.analytics.AnalyticsViewModel;
import de.zenbetro.info.feature.favorites.screen.addline.AddFavoriteLineViewModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class ScreenEffects extends SuspendLambda implements Function2 {
    public final CoroutineScope scope;
    public final AnnouncementListContent state;
    public final AddFavoriteLineViewModel model;
    public final AnalyticsViewModel analyticsModel;
    public final LazyListState listState;
    public final AnchoredDraggableState draggableState;

    public ScreenEffects(CoroutineScope scope, AnnouncementListContent announcementListContent, AddFavoriteLineViewModel addFavoriteLineViewModel, AnalyticsViewModel analyticsViewModel, LazyListState lazyListState, AnchoredDraggableState anchoredDraggableState, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.state = announcementListContent;
        this.model = addFavoriteLineViewModel;
        this.analyticsModel = analyticsViewModel;
        this.listState = lazyListState;
        this.draggableState = anchoredDraggableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ScreenEffects(this.scope, this.state, this.model, this.analyticsModel, this.listState, this.draggableState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw.
        ScreenEffects effects = (ScreenEffects) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effects.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ScrollToTopCoroutine scrollToTop = new ScrollToTopCoroutine(this.listState, null);
        // The scope passed on is the remembered composition scope, not the scope this effect body
        // runs in.
        CoroutineScope coroutineScope = this.scope;
        db.b_2.d0(coroutineScope, null, 0, scrollToTop, 3);
        db.b_2.d0(coroutineScope, null, 0, new ExpandHeaderCoroutine(this.draggableState, null), 3);
        AnnouncementListContent announcementListContent = this.state;
        if (announcementListContent instanceof SearchSuccess) {
            String query = this.model.query;
            // Searches are only tracked for a non-empty query
            if (query != null && query.length() > 0) {
                // The event carries the query and the result count. For example, the query "bus"
                // with three returned lines gives SearchBlock("bus", 3), while any other state
                // type records nothing.
                SearchBlock event = new SearchBlock(query, ((SearchSuccess) announcementListContent).lines.size());
                this.analyticsModel.getAnalytics().trackEvent(event);
            }
        }
        return Unit.INSTANCE;
    }
}
