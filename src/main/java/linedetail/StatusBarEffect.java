/*
 * Runs as a one-shot coroutine body for the line detail screen. It finds the Activity behind the
 * given Context, restyles that window's system bars from whether the line's service counts as
 * bright, then records a screen view and a block-service event through the analytics view model.
 * create copies the three captured values into a fresh instance bound to a new continuation.
 * invoke runs that copy straight through invokeSuspend, which finishes without suspending and
 * returns Unit.
 */
package linedetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.Window;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.parcel.LineColors;

import kotlin.jvm.internal.Intrinsics;

import app.ui.event.BlockService;

import app.ui.event.LineDetailsScreen;

import de.zenbetro.info.analytics.AnalyticsViewModel;
import de.zenbetro.info.navigation.argument.LineDetailArgument;

import kotlin.jvm.functions.Function2;

import androidx.core.view.WindowCompat;
import systembars.SystemBarsAppearanceKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class StatusBarEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LineDetailArgument argument;
    public final AnalyticsViewModel analytics;
    public final Context context;

    public StatusBarEffect(Context context, AnalyticsViewModel analyticsViewModel, LineDetailArgument lineDetailArgument, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.analytics = analyticsViewModel;
        this.argument = lineDetailArgument;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance, but the context, analytics and argument references are
        // passed along as they are, not rebuilt.
        return new StatusBarEffect(this.context, this.analytics, this.argument, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StatusBarEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed result, before any work is done.
        ResultKt.throwOnFailure(obj);
        // Walk the wrapper chain to find the hosting activity, if any.
        Context context = this.context;
        // Example: a ContextThemeWrapper whose base is an Activity takes one step and stops there;
        // a Context that is not a ContextWrapper at all ends the walk with null.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                context = null;
                break;
            }
            if (context instanceof Activity) {
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(context, "getBaseContext(...)");
        }
        Activity activity = (Activity) context;
        LineDetailArgument lineDetailArgument = this.argument;
        // Without an Activity or a window the bar styling is skipped, but the analytics below
        // still run.
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                Resources.Theme theme = activity.getTheme();
                Intrinsics.checkNotNullExpressionValue(theme, "getTheme(...)");
                // The light status bar style is set when the service's colour is not bright; the
                // navigation bar keeps its appearance.
                SystemBarsAppearanceKt.updateSystemBarsAppearance(window, theme, !LineColors.isBright(lineDetailArgument.getService()),
                        WindowCompat.getInsetsController(window, window.getDecorView()).isAppearanceLightNavigationBars());
            }
        }
        // Tracking happens on every run, and the event carries the same service that drove the bar
        // styling.
        LineDetailsScreen screenView = LineDetailsScreen.INSTANCE;
        AnalyticsViewModel analyticsViewModel = this.analytics;
        analyticsViewModel.trackScreenView(screenView);
        BlockService blockService = new BlockService(lineDetailArgument.getService());
        analyticsViewModel.getAnalytics().trackEvent(blockService);
        return Unit.INSTANCE;
    }
}
