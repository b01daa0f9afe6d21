/*
 * Starts the route result screen's two collectors from one coroutine body. invoke clones the
 * effect through create for the new continuation and runs invokeSuspend. That body launches a
 * date-time sheet collector and a scroll-to-top collector in the captured scope, then returns Unit
 * without waiting for either. Both collectors receive the view model and share the same
 * AnchoredDraggableState.
 */
package app.route.result;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;


import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel;
import de.zenbetro.info.feature.route.screen.result.datetime.RouteResultDateTimeViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class RouteResultLaunchEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Both launched jobs become children of this scope.
     */
    public final CoroutineScope scope;
    public final RouteResultViewModel viewModel;
    public final AnchoredDraggableState dragState;
    public final RouteResultDateTimeViewModel dateTimeViewModel;
    public final MutableState sheetOpen;
    public final State derivedState;
    /**
     * Used only by the scroll-to-top collector.
     */
    public final LazyListState listState;

    public RouteResultLaunchEffect(CoroutineScope scope, RouteResultViewModel routeResultViewModel, AnchoredDraggableState anchoredDraggableState, RouteResultDateTimeViewModel routeResultDateTimeViewModel, MutableState mutableState, State state, LazyListState lazyListState, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.viewModel = routeResultViewModel;
        this.dragState = anchoredDraggableState;
        this.dateTimeViewModel = routeResultDateTimeViewModel;
        // Passed only to the date-time collector, together with derivedState.
        this.sheetOpen = mutableState;
        this.derivedState = state;
        this.listState = lazyListState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // Copies every captured field; value is ignored.
        return new RouteResultLaunchEffect(this.scope, this.viewModel, this.dragState, this.dateTimeViewModel, this.sheetOpen, this.derivedState, this.listState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation) p2;
        RouteResultLaunchEffect effect = (RouteResultLaunchEffect) create((CoroutineScope) p1, continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke discards its result and returns Unit.
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before either collector launches.
        ResultKt.throwOnFailure(obj);
        // Constructed with a null continuation; it runs under the job that launch creates for it.
        DateTimeSheetCollectorCoroutine collectorCoroutine = new DateTimeSheetCollectorCoroutine(this.viewModel, this.dragState, this.dateTimeViewModel, this.sheetOpen, this.derivedState, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, collectorCoroutine);

        ScrollToTopCollectorCoroutine scrollToTopCollectorCoroutine = new ScrollToTopCollectorCoroutine(this.viewModel, this.listState, this.dragState, null);
        // The two jobs run concurrently, and neither waits for the other.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, scrollToTopCollectorCoroutine);
        return Unit.INSTANCE;
    }
}
