/*
 * Suspend lambda that starts loading a route. It launches RouteLoader and LoadScheduleCoroutine,
 * giving each the same view model and schedule info. Both use viewModelScope rather than the
 * caller's scope, so they keep running until the view model is cleared even if the caller's scope
 * is cancelled. The two launches are independent, and this body neither waits for them nor orders
 * their completion.
 */
package app.route.detail;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;

import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel;
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class RouteLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScheduleInfo scheduleInfo;
    public final RouteDetailViewModel viewModel;

    public RouteLoadCoroutine(RouteDetailViewModel routeDetailViewModel, ScheduleInfo scheduleInfo, Continuation continuation) {
        super(2, continuation);
        this.viewModel = routeDetailViewModel;
        this.scheduleInfo = scheduleInfo;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RouteLoadCoroutine(this.viewModel, this.scheduleInfo, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke casts the scope argument but does not launch in it. All work goes into
        // viewModelScope.
        RouteLoadCoroutine routeLoadCoroutine = (RouteLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        routeLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RouteLoader(this.viewModel, this.scheduleInfo, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadScheduleCoroutine(this.viewModel, this.scheduleInfo, null));
        return Unit.INSTANCE;
    }
}
