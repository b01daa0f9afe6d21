/*
 * Coroutine body that records an analytics screen view for the announcements pager's current page.
 * It captures a PagerState and an AnalyticsViewModel. create copies both into a fresh instance
 * bound to a new continuation, and invoke runs that instance's invokeSuspend once with Unit. The
 * body never suspends: it reads the current page, reports the matching screen and returns Unit.
 */
package announcements;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.ComposeHelpers;

import app.ui.event.RelevantAnnouncementsScreen;
import app.ui.event.AllAnnouncementsScreen;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.NotImplementedError;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class PagerPageTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsViewModel $analyticsViewModel;
    public final PagerState $pagerState;

    public PagerPageTracker(PagerState pagerState, AnalyticsViewModel analyticsViewModel, Continuation continuation) {
        super(2, continuation);
        this.$pagerState = pagerState;
        this.$analyticsViewModel = analyticsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PagerPageTracker(this.$pagerState, this.$analyticsViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws, although create ignores
        // it. The value from invokeSuspend is returned as is.
        return ((PagerPageTracker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before anything is
        // tracked.
        ResultKt.throwOnFailure(obj);
        PagerState pagerState = this.$pagerState;
        AnalyticsViewModel analyticsViewModel = this.$analyticsViewModel;
        int currentPage = pagerState.getCurrentPage();
        // Page 0 maps to RelevantAnnouncementsScreen and page 1 to AllAnnouncementsScreen. Any other index throws, so adding a
        // pager page requires a new branch here first.
        if (currentPage == 0) {
            analyticsViewModel.trackScreenView(RelevantAnnouncementsScreen.INSTANCE);
        } else if (currentPage != 1) {
            // The message reads the page index from the state again, so an unexpected page such as
            // 2 shows up in the error text.
            throw new NotImplementedError(ComposeHelpers.appendIntAndString("Tracking for page ", pagerState.getCurrentPage(), " not yet implemented"));
        } else {
            analyticsViewModel.trackScreenView(AllAnnouncementsScreen.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
