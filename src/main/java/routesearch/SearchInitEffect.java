/*
 * Startup effect for the route search screen. It first hands a geo intent destination that is a
 * Contact to the address view model for resolution, then launches two collectors. create stores
 * the receiving CoroutineScope in value, and invoke runs the body at once and returns Unit. One
 * collector comes from viewModelFlowCollectorBlock, given the view model, both callbacks, the
 * outer scope and the drag state. The other comes from searchErrorSnackbarBlock, given the view
 * model, the snackbar host and the context.
 */
package routesearch;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.content.Context;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.material.SnackbarHostState;

import app.places.Contact;
import app.places.LocationSource;

import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel;
import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class SearchInitEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final AddressResolutionViewModel addressModel;
    public final Context context;
    public final RouteSearchViewModel model;
    public final Function2 onResults;
    public final AnchoredDraggableState dragState;
    public final SnackbarHostState snackbarHostState;
    public final CoroutineScope scope;
    public final Function2 onSuccess;

    public SearchInitEffect(RouteSearchViewModel routeSearchViewModel, AddressResolutionViewModel addressResolutionViewModel, Function2 function2, CoroutineScope coroutineScope, Function2 function22, AnchoredDraggableState anchoredDraggableState, SnackbarHostState snackbarHostState, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = routeSearchViewModel;
        this.addressModel = addressResolutionViewModel;
        this.onResults = function2;
        this.scope = coroutineScope;
        this.onSuccess = function22;
        this.dragState = anchoredDraggableState;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SearchInitEffect searchInitEffect = new SearchInitEffect(this.model, this.addressModel, this.onResults, this.scope, this.onSuccess, this.dragState, this.snackbarHostState, this.context, continuation);
        searchInitEffect.value = obj;
        return searchInitEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SearchInitEffect searchInitEffect = (SearchInitEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        searchInitEffect.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // This is the receiver scope supplied to invoke, not the captured scope field. The
        // collectors are launched here, so they are its children and end when it is cancelled. The
        // captured scope is only passed through to the first collector.
        CoroutineScope coroutineScope = (CoroutineScope) this.value;
        LocationSource geoIntentDestination = this.model.getGeoIntentDestination();
        // Any other LocationSource, or no destination at all, skips address resolution and goes
        // straight to the collectors.
        if (geoIntentDestination instanceof Contact) {
            this.addressModel.resolveAddressResults(geoIntentDestination);
        }
        // launch returns at once, so both collectors run concurrently and the body ends without
        // waiting for either.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) ViewModelFlowCollectorKt.viewModelFlowCollectorBlock(this.model, this.onResults, this.scope, this.onSuccess, this.dragState));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) SearchErrorSnackbarCollectorKt.searchErrorSnackbarBlock(this.model, this.snackbarHostState, this.context));
        return Unit.INSTANCE;
    }
}
