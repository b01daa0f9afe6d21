/*
 * Starts four long-running collectors for the home screen from one coroutine body. invoke builds a
 * fresh copy bound to the given continuation through create and runs invokeSuspend on it. That
 * body launches each collector into the captured scope and returns Unit at once, so the collectors
 * outlive it and end with that scope rather than with this lambda. The first three share
 * layoutState and context, and analyticsState feeds both the forward and tooltip collectors.
 */
package app.ui2;

import android.content.Context;

import androidx.navigation.NavHostController;


import app.tracking.TicketRepositoryBase;

import de.zenbetro.info.AppViewModel;
import de.zenbetro.info.TooltipViewModel;

import drawer.HostStates;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class HomeScreenEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Parent scope for every launch in invokeSuspend; all four jobs become its children.
     */
    public final CoroutineScope scope;
    public final AppViewModel appViewModel;
    public final Context context;
    public final HostStates layoutState;
    public final TicketRepositoryBase analyticsState;
    public final Function0 onAction;
    public final NavHostController navController;
    public final TooltipViewModel tooltipViewModel;

    /**
     * Arity 2 matches the two-argument shape of invoke: a scope and a continuation.
     */
    public HomeScreenEffect(CoroutineScope scope, AppViewModel appViewModel, Context context, HostStates layoutState, TicketRepositoryBase analyticsState, Function0 onAction, NavHostController navController, TooltipViewModel tooltipViewModel, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.appViewModel = appViewModel;
        this.context = context;
        this.layoutState = layoutState;
        this.analyticsState = analyticsState;
        this.onAction = onAction;
        this.navController = navController;
        this.tooltipViewModel = tooltipViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // Ignores value and copies every captured field, so each invoke runs on its own instance
        // with the new continuation.
        return new HomeScreenEffect(this.scope, this.appViewModel, this.context, this.layoutState, this.analyticsState, this.onAction, this.navController, this.tooltipViewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation) p2;
        HomeScreenEffect effect = (HomeScreenEffect) create((CoroutineScope) p1, continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped; invoke returns Unit because the body never
        // suspends.
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any collector is launched.
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;

        AppViewModel appViewModel = this.appViewModel;
        Context context = this.context;
        HostStates layoutState = this.layoutState;

        final CollectPrimaryFlowCoroutine collectPrimaryFlowCoroutine = new CollectPrimaryFlowCoroutine(appViewModel, context, this.scope, layoutState);
        // EmptyCoroutineContext with DEFAULT start means the job inherits the scope's context and
        // is scheduled right away.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, collectPrimaryFlowCoroutine);

        final CollectSecondaryFlowCoroutine collectSecondaryFlowCoroutine = new CollectSecondaryFlowCoroutine(appViewModel, context, this.scope, layoutState);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, collectSecondaryFlowCoroutine);

        // Unlike the first two, this collector receives neither the scope nor appViewModel.
        final ForwardCollectCoroutine forwardCollectCoroutine = new ForwardCollectCoroutine(this.analyticsState, layoutState, context);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, forwardCollectCoroutine);

        final CollectTooltipCoroutine collectTooltipCoroutine = new CollectTooltipCoroutine(this.analyticsState, this.onAction, this.navController, this.tooltipViewModel);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, collectTooltipCoroutine);

        // Returns without joining any of the launched jobs.
        return unit;
    }
}
