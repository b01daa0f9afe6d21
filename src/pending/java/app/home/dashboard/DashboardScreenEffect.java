/*
 * Starts the dashboard's background work when the effect runs, launching four coroutines and
 * returning without waiting for any of them. Tooltip loading and dashboard initialization run in
 * the view model's scope, so they are tied to the view model's lifetime. The refresh and the
 * message collection run in the scope passed in. invoke copies through create and runs the body
 * once.
 */
package app.home.dashboard;

import android.content.Context;

import androidx.compose.material.SnackbarHostState;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import app.util.SupportKt;

import dashboard.DashboardErrorHandler;
import dashboard.DashboardInitCoroutine;
import dashboard.TooltipLoadingCoroutine;


import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DashboardScreenEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardViewModel viewModel;
    public final CoroutineScope scope;
    public final Function0 callback;
    public final SnackbarHostState snackbarHostState;
    public final Context context;

    public DashboardScreenEffect(DashboardViewModel viewModel, CoroutineScope scope, Function0 refreshCallback, SnackbarHostState snackbarHostState, Context context, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.scope = scope;
        this.callback = refreshCallback;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new DashboardScreenEffect(this.viewModel, this.scope, this.callback, this.snackbarHostState, this.context, continuation);
    }

    public final Object invoke(Object obj, Object continuation) {
        final DashboardScreenEffect viewModel = (DashboardScreenEffect) this.create((CoroutineScope) obj, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        viewModel.invokeSuspend(unit);

        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);
        DashboardViewModel vm = this.viewModel;

        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(vm);
        // No Job is kept for tooltip loading, so this effect never cancels it; its context comes
        // from SupportKt.withBlock with a DashboardErrorHandler.
        BuildersKt.launch(viewModelScope, SupportKt.withBlock(vm, new DashboardErrorHandler(vm, 0)), CoroutineStart.DEFAULT, new TooltipLoadingCoroutine((DashboardViewModel) vm, null));

        Job currentJob = vm.job;

        // Cancelling the previous initialization first means a rerun of this effect replaces,
        // rather than duplicates, the init work held in vm.job.
        if (currentJob != null) {
            currentJob.cancel(null);
        };

        CoroutineScope viewModelScope2 = ViewModelKt.getViewModelScope(vm);
        // The new Job is stored so the next run can cancel it.
        vm.job = BuildersKt.launch(viewModelScope2, SupportKt.withBlock(vm, new DashboardErrorHandler(vm, 1)), CoroutineStart.DEFAULT, new DashboardInitCoroutine((DashboardViewModel) vm, null));

        DashboardRefreshCoroutine scopedBlock = new DashboardRefreshCoroutine((DashboardViewModel) vm, this.callback, null);

        // EmptyCoroutineContext adds nothing, so the refresh runs with only what the passed scope
        // provides and gets no error handler of its own.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, scopedBlock);

        DashboardMessageCollector collectedMessage = new DashboardMessageCollector(vm, this.scope, this.snackbarHostState, this.context, null);

        // Launched last. Each launch returns at once, so the order of these calls does not make
        // the coroutines wait for each other.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, collectedMessage);

        return Unit.INSTANCE;
    }
}
