/*
 * Effect keyed on a Boolean that submits the route search whenever it runs with true. create
 * unboxes its argument into isSearchActive on a new instance that shares the captured view model,
 * callbacks, scope and drag state. invoke runs the body and returns Unit.
 */
package routesearch;

import androidx.compose.foundation.gestures.AnchoredDraggableState;

import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class SearchActiveEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RouteSearchViewModel model;
    public final Function2 onResults;
    public final AnchoredDraggableState dragState;
    public final Function2 onSuccess;
    public final CoroutineScope scope;
    /**
     * Set only by create; it holds the Boolean for this one run.
     */
    public boolean isSearchActive;

    public SearchActiveEffect(RouteSearchViewModel routeSearchViewModel, Function2 function2, CoroutineScope coroutineScope, Function2 function22, AnchoredDraggableState anchoredDraggableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = routeSearchViewModel;
        this.onResults = function2;
        this.scope = coroutineScope;
        this.onSuccess = function22;
        this.dragState = anchoredDraggableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SearchActiveEffect searchActiveEffect = new SearchActiveEffect(this.model, this.onResults, this.scope, this.onSuccess, this.dragState, continuation);
        searchActiveEffect.isSearchActive = ((Boolean) obj).booleanValue();
        return searchActiveEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing and reboxing the argument means a null Boolean throws NullPointerException
        // before create is reached.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SearchActiveEffect searchActiveEffect = (SearchActiveEffect) create(Boolean.valueOf(booleanValue), (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        searchActiveEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A false value does nothing. Each run with true submits again, since repeated true values
        // are not filtered here.
        if (this.isSearchActive) {
            RouteSearchScreenKt.submitRouteSearch(this.model, this.onResults, this.scope, this.onSuccess, this.dragState);
        }
        return Unit.INSTANCE;
    }
}
