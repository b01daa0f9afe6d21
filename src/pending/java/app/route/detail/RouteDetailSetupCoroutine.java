/*
 * Suspend lambda that starts a route detail screen. It records two analytics events, publishes the
 * path of stops into shared state, then launches four collectors. Three run in the given scope.
 * The nearest-coordinate collector runs in the view model's scope, with a context built from the
 * view model and ItemKeyFunction. The body finishes without waiting for any collector.
 */
package app.route.detail;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.content.Context;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import de.zenbetro.info.analytics.AnalyticsViewModel;
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel;
import de.zenbetro.info.navigation.argument.RouteDetailArgument;
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;
import de.zenbetro.info.repositories.repository.privarel.model.route.Section;

import app.ui.event.ConnectionDetailScreen;
import app.ui.event.ConnectionDetails;
import app.util.SupportKt;
import app.flow.transform.ItemKeyFunction;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class RouteDetailSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsViewModel analyticsViewModel;
    public final Function2 body;
    public final RouteDetailArgument argument;
    public final Context context;
    public final SnackbarHostState snackbarHostState;
    public final MutableState stops;
    public final ScheduleInfo scheduleInfo;
    public final RouteDetailViewModel routeDetailViewModel;
    public final CoroutineScope scope;

    public RouteDetailSetupCoroutine(AnalyticsViewModel analyticsViewModel, ScheduleInfo scheduleInfo, CoroutineScope coroutineScope, RouteDetailViewModel routeDetailViewModel, MutableState mutableState, SnackbarHostState snackbarHostState, Context context, RouteDetailArgument routeDetailArgument, Function2 function2, Continuation continuation) {
        super(2, continuation);
        this.analyticsViewModel = analyticsViewModel;
        this.scheduleInfo = scheduleInfo;
        this.scope = coroutineScope;
        this.routeDetailViewModel = routeDetailViewModel;
        this.stops = mutableState;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
        this.argument = routeDetailArgument;
        this.body = function2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RouteDetailSetupCoroutine(this.analyticsViewModel, this.scheduleInfo, this.scope, this.routeDetailViewModel, this.stops, this.snackbarHostState, this.context, this.argument, this.body, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RouteDetailSetupCoroutine routeDetailSetupCoroutine = (RouteDetailSetupCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        routeDetailSetupCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List path;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.analyticsViewModel.trackEvent(ConnectionDetailScreen.INSTANCE);
        // The event uses the name of the schedule's start, so the schedule and its start must be
        // non-null here.
        this.analyticsViewModel.trackEvent(new ConnectionDetails(this.scheduleInfo.getSchedule().getStart().name));
        // the stops shown come from the first section of the schedule
        Section section = (Section) rf.y_2.c1(this.scheduleInfo.getSchedule().getSections());
        // A missing section and a null path both fall back to EmptyList, so stops always receives
        // a non-null list.
        if (section == null || (path = section.getPath()) == null) {
            path = EmptyList.INSTANCE;
        }
        // stops is set before any collector is launched. The same path object then goes to the
        // reminder collector and the coordinate collector.
        this.stops.setValue(path);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReminderSyncCollector(this.routeDetailViewModel, path, this.stops, null));
        RouteDetailViewModel routeDetailViewModel = this.routeDetailViewModel;
        // viewModelScope lasts until the view model is cleared, not as long as this.scope, so this
        // collector can outlive the caller's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(routeDetailViewModel), SupportKt.withBlock(routeDetailViewModel, ItemKeyFunction.INSTANCE), CoroutineStart.DEFAULT, new NearestCoordinateCollector(path, routeDetailViewModel, null));
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorSnackbarCollector(this.routeDetailViewModel, this.snackbarHostState, this.context, null));
        // The main flow collector receives the scope, the argument, the body callback, the
        // schedule info, the snackbar host and the context. body is used nowhere else in this
        // lambda.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RouteDetailFlowCollector(this.routeDetailViewModel, this.scope, this.argument, this.body, this.scheduleInfo, this.snackbarHostState, this.context, null));
        return Unit.INSTANCE;
    }
}
