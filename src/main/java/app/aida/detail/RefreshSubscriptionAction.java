/*
 * Coroutine body that syncs all subscriptions and then reloads the view model for the subscription
 * id in the navigation argument. create ignores its first argument, the CoroutineScope, and only
 * passes on the view model, argument and continuation. invoke runs invokeSuspend and then returns
 * Unit whatever that call gave back.
 */
package app.aida.detail;

import kotlin.jvm.internal.Intrinsics;

import app.subscription.SubscriptionManager;

import de.zenbetro.info.feature.aida.screen.detail.AidaSubscriptionDetailViewModel;
import de.zenbetro.info.navigation.argument.AidaSubscriptionDetailArgument;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class RefreshSubscriptionAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AidaSubscriptionDetailArgument argument;

    public final AidaSubscriptionDetailViewModel viewModel;

    public RefreshSubscriptionAction(
            AidaSubscriptionDetailViewModel viewModel,
            AidaSubscriptionDetailArgument argument,
            Continuation continuation
    ) {
        super(2, continuation);

        this.viewModel = viewModel;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshSubscriptionAction(this.viewModel, this.argument, continuation);
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        RefreshSubscriptionAction action = (RefreshSubscriptionAction) create((CoroutineScope) object1, (Continuation) object2);

        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        // The repository is cast to SubscriptionManager to reach syncAll. A repository of another
        // type fails with ClassCastException before load is reached.
        AidaSubscriptionDetailViewModel viewModel = this.viewModel;
        ((SubscriptionManager) viewModel.getSubscriptionRepository()).syncAll();
        // Runs only after syncAll has returned, so the reload starts once the sync call has
        // finished.
        viewModel.load(this.argument.getSubscriptionId());

        return Unit.INSTANCE;
    }
}
