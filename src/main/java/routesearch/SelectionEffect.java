/*
 * Effect for the case where the current-place state holds an available place and the start
 * location is still unset. It copies that place into the view model, submits the route search and
 * marks the start as set. create ignores its argument and copies the captured fields. invoke runs
 * the body and returns Unit.
 */
package routesearch;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.runtime.State;

import app.ticket.availability.AvailabilityState;
import app.ticket.availability.AvailableState;
import app.ticket.availability.ChangeState;
import app.ticket.availability.ErrorState;
import app.ticket.availability.ReadyState;

import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class SelectionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RouteSearchViewModel model;
    public final Function2 onResults;
    public final AnchoredDraggableState dragState;
    public final Function2 onSuccess;
    public final CoroutineScope scope;
    public final State state;

    public SelectionEffect(RouteSearchViewModel routeSearchViewModel, State state, Function2 function2, CoroutineScope coroutineScope, Function2 function22, AnchoredDraggableState anchoredDraggableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = routeSearchViewModel;
        this.state = state;
        this.onResults = function2;
        this.scope = coroutineScope;
        this.onSuccess = function22;
        this.dragState = anchoredDraggableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SelectionEffect(this.model, this.state, this.onResults, this.scope, this.onSuccess, this.dragState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectionEffect selectionEffect = (SelectionEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        selectionEffect.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state is read once per run, so a later change is seen only if the effect runs again.
        ChangeState changeState = (ChangeState) this.state.getValue();
        // The chain reduces to two conditions: the value is an AvailableState that is none of
        // ReadyState, ErrorState or AvailabilityState, and getStartUnset() returns true. Null or
        // any other state does nothing.
        if (!((changeState instanceof ReadyState) || (changeState instanceof ErrorState)) && !(changeState instanceof AvailabilityState) && (changeState instanceof AvailableState) && this.model.getStartUnset()) {
            this.model.setLocation(((AvailableState) changeState).place, false);
            RouteSearchScreenKt.submitRouteSearch(this.model, this.onResults, this.scope, this.onSuccess, this.dragState);
            // Clearing the flag after submitting makes a second run with the same AvailableState a
            // no-op. If setLocation or submitRouteSearch throws, the flag stays true.
            this.model.setStartUnset(false);
        }
        return Unit.INSTANCE;
    }
}
