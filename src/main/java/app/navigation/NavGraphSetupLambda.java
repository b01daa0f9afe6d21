/*
 * Coroutine body that wires navigation side effects when it runs. It starts an
 * AcknowledgeCollector in the captured scope, then registers a DestinationChangeListener on the
 * nav controller. The listener receives the view model, the theme and aida callbacks, a
 * ComposeLambda built from the view model, controller and onHome for home arrivals, and a wallet
 * action from NavigateToHomeAction. The body never suspends, so both steps finish before invoke
 * returns.
 */
package app.navigation;

import android.content.Context;

import androidx.navigation.NavHostController;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import de.zenbetro.info.AppViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;


import app.route.compose.ComposeLambda;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class NavGraphSetupLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope $scope;
    public final NavHostController $navController;
    public final Context $context;
    public final AppViewModel $viewModel;
    public final Function1 $changeTheme;
    public final Function0 $onAidaAddedToHome;
    public final Function0 $tryShowingTicketProductDetailPageFromDeeplink;
    public final Function1 $onHome;

    public NavGraphSetupLambda(CoroutineScope scope, NavHostController navController, Context context, AppViewModel viewModel, Function1 changeTheme, Function0 onAidaAddedToHome, Function0 tryShowingTicketProductDetailPageFromDeeplink, Function1 onHome, Continuation continuation) {
        super(2, continuation);
        this.$scope = scope;
        this.$navController = navController;
        this.$context = context;
        this.$viewModel = viewModel;
        this.$changeTheme = changeTheme;
        this.$onAidaAddedToHome = onAidaAddedToHome;
        this.$tryShowingTicketProductDetailPageFromDeeplink = tryShowingTicketProductDetailPageFromDeeplink;
        this.$onHome = onHome;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is dropped; every captured field is copied into the new instance
        // together with the given continuation.
        return new NavGraphSetupLambda(this.$scope, this.$navController, this.$context, this.$viewModel, this.$changeTheme, this.$onAidaAddedToHome, this.$tryShowingTicketProductDetailPageFromDeeplink, this.$onHome, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance through create, runs it right away and returns Unit.
        NavGraphSetupLambda lambda = (NavGraphSetupLambda)this.create((CoroutineScope)scope, (Continuation)continuation);
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before anything is started or registered.
        ResultKt.throwOnFailure(result);
        Context context = this.$context;
        AppViewModel viewModel = this.$viewModel;
        NavHostController navController = this.$navController;
        AcknowledgeCollector collector = new AcknowledgeCollector(navController, context, viewModel);
        // The collector is launched rather than run inline, so it runs as its own job in $scope
        // while this body goes straight on to the listener setup.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, collector);
        NavHostController controller = this.$navController;
        CoroutineScope scope = this.$scope;
        AppViewModel model = this.$viewModel;
        Function1 changeTheme = this.$changeTheme;
        Function1 onHome = this.$onHome;
        ComposeLambda onDestinationHome = new ComposeLambda(model, controller, onHome, 12);
        Function0 onAidaAddedToHome = this.$onAidaAddedToHome;
        Function0 tryShowingTicketProductDetailPageFromDeeplink = this.$tryShowingTicketProductDetailPageFromDeeplink;
        Function0 showWallet = NavigateToHomeActionKt.NavigateToHomeAction(controller);
        // Nothing here removes the listener, so every run of this body adds another one to the
        // controller.
        controller.addOnDestinationChangedListener(new DestinationChangeListener(controller, model, tryShowingTicketProductDetailPageFromDeeplink, showWallet, onAidaAddedToHome, changeTheme, onDestinationHome, scope));
        return Unit.INSTANCE;
    }
}
