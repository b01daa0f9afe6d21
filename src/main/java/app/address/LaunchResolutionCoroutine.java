/*
 * Suspend block that captures the address view model, a composition scope, the selection callback,
 * the snackbar host, a context and the selection dialog state, and when run starts a child
 * coroutine that hands all of them to collectAddressFlow. The coroutine framework calls invoke
 * with the receiving CoroutineScope; create copies that scope and the captured values into a new
 * instance. invokeSuspend then launches in that scope and returns without suspending.
 */
package app.address;

import android.content.Context;

import androidx.compose.material.SnackbarHostState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import app.screen.lambdas.SelectionDialogState;

import kotlin.Unit;


import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LaunchResolutionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddressResolutionViewModel viewModel;
    public final CoroutineScope coroutineScope;
    public final Function1 onLocalityWithAddressSelected;
    public final SnackbarHostState snackbarHostState;
    public final Context context;
    public final SelectionDialogState selectionDialogState;
    /**
     * Receiver scope set only by create; invokeSuspend launches into it, so the child coroutine is
     * cancelled together with the scope that ran this block.
     */
    public Object scope;

    public LaunchResolutionCoroutine(AddressResolutionViewModel addressResolutionViewModel, CoroutineScope coroutineScope, Function1 function1, SnackbarHostState snackbarHostState, Context context, SelectionDialogState selectionDialogState, Continuation continuation) {
        // Arity 2: the receiver scope plus the continuation.
        super(2, continuation);
        this.viewModel = addressResolutionViewModel;
        this.coroutineScope = coroutineScope;
        this.onLocalityWithAddressSelected = function1;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
        this.selectionDialogState = selectionDialogState;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        LaunchResolutionCoroutine launchResolutionCoroutine = new LaunchResolutionCoroutine(this.viewModel, this.coroutineScope, this.onLocalityWithAddressSelected, this.snackbarHostState, this.context, this.selectionDialogState, continuation);
        launchResolutionCoroutine.scope = obj;
        return launchResolutionCoroutine;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchResolutionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this block was resumed with a failure result, before any work is started.
        ResultKt.throwOnFailure(obj);
        // Runs collectAddressFlow concurrently, so this block finishes at once while the
        // collection keeps running in the child coroutine.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (receiver, continuation) -> CollectAddressFlowKt.collectAddressFlow(this.viewModel, this.coroutineScope, this.onLocalityWithAddressSelected, this.snackbarHostState, this.context, this.selectionDialogState, continuation));
        return Unit.INSTANCE;
    }
}
