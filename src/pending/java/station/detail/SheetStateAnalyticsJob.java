/*
 * Coroutine body that turns the current value of an ExpandableSheetState into one analytics event.
 * invokeSuspend reads the SheetValue from sheetState.state and maps it to ArticleNone, ArticleOpen
 * or ArticleDismiss. It sends the event through analytics.getAnalytics().trackEvent and completes
 * with Unit without suspending.
 */
package station.detail;

import app.ui.event.ArticleDismiss;
import app.ui.event.ArticleNone;
import app.ui.event.ArticleOpen;
import app.ui.event.UiEvent;

import kotlin.NoWhenBranchMatchedException;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.coroutines.Continuation;

import ui.component.ExpandableSheetState;
import ui.component.SheetValue;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class SheetStateAnalyticsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsViewModel analytics;
    public final ExpandableSheetState sheetState;

    public SheetStateAnalyticsJob(ExpandableSheetState expandablesheetstate, AnalyticsViewModel analyticsviewmodel, Continuation continuation) {
        super(2, continuation);
        sheetState = expandablesheetstate;
        analytics = analyticsviewmodel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (new SheetStateAnalyticsJob(sheetState, analytics, continuation));
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        obj = ((SheetStateAnalyticsJob)create((CoroutineScope)obj, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        return ((Object) (obj));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SheetValue currentValue = (SheetValue) sheetState.state.getCurrentValue();
        UiEvent event;
        // The mapping is: Expanded gives ArticleNone, Collapsed gives ArticleOpen, and
        // HalfExpanded gives ArticleDismiss. The value is read once, when the body runs.
        switch (currentValue) {
        case Expanded:
            event = ArticleNone.INSTANCE;
            break;

        case Collapsed:
            event = ArticleOpen.INSTANCE;
            break;

        case HalfExpanded:
            event = ArticleDismiss.INSTANCE;
            break;

        default:
            // Any other SheetValue ends here and throws NoWhenBranchMatchedException, so no event
            // is tracked; a null value already fails at the switch with a NullPointerException.
            throw new NoWhenBranchMatchedException();
        }
        analytics.getAnalytics().trackEvent(event);
        return Unit.INSTANCE;
    }
}
