/*
 * Reacts once to the current logged state: it reads loggedState, records a screen view, passes a
 * flag to appViewModel.booleanState and invokes one of two callbacks. With a true state it tracks
 * MainNavScreen and calls onLogged. Otherwise it tracks HomeScreenShown only when the current
 * route is "home", and calls onNotLogged. invoke clones the effect through create and runs this
 * body, which never suspends.
 */
package app.ui2;

import androidx.compose.runtime.State;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import app.ui.event.HomeScreenShown;
import app.ui.event.MainNavScreen;

import de.zenbetro.info.AppViewModel;
import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class AnalyticsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsViewModel analyticsViewModel;
    public final AppViewModel appViewModel;
    public final Function0 onLogged;
    public final NavHostController navController;
    public final Function0 onNotLogged;
    /**
     * Read once per run through AppContentKt.getBooleanValue.
     */
    public final State loggedState;

    public AnalyticsEffect(AnalyticsViewModel analyticsViewModel, AppViewModel appViewModel, Function0 onLogged, NavHostController navController, Function0 onNotLogged, State loggedState, Continuation continuation) {
        super(2, continuation);
        this.analyticsViewModel = analyticsViewModel;
        this.appViewModel = appViewModel;
        this.onLogged = onLogged;
        this.navController = navController;
        this.onNotLogged = onNotLogged;
        this.loggedState = loggedState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // Copies all six captured values for the new continuation; value is unused.
        return new AnalyticsEffect(this.analyticsViewModel, this.appViewModel, this.onLogged, this.navController, this.onNotLogged, this.loggedState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation) p2;
        AnalyticsEffect effect = (AnalyticsEffect) create((CoroutineScope) p1, continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the state is read.
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;

        boolean stateValue = AppContentKt.getBooleanValue(this.loggedState);
        AnalyticsViewModel analyticsViewModel = this.analyticsViewModel;
        AppViewModel appViewModel = this.appViewModel;
        boolean loggedIn = stateValue;

        // In both branches tracking happens before the callback, so the screen view is recorded
        // even if the callback throws.
        if (loggedIn) {
            analyticsViewModel.trackScreenView(MainNavScreen.INSTANCE);
            // The logged-in branch passes Boolean.TRUE here; the other branch passes
            // Boolean.FALSE.
            appViewModel.booleanState.i(Boolean.TRUE);
            this.onLogged.invoke();
        } else {
            String name;
            // With no current destination the route is null, which never equals "home".
            NavDestination currentDestination = this.navController.getCurrentDestination();
            if (currentDestination != null) {
                name = currentDestination.getRoute();
            } else {
                name = null;
            }
            // Example: route "home" logs HomeScreenShown, while route "settings" or null logs
            // nothing, yet onNotLogged still runs.
            if (Intrinsics.areEqual(name, "home")) {
                analyticsViewModel.trackScreenView(HomeScreenShown.INSTANCE);
            }
            appViewModel.booleanState.i(Boolean.FALSE);
            this.onNotLogged.invoke();
        }

        return unit;
    }
}
