/*
 * Coroutine body that sends the user to onboarding when it has not been completed. It reads the
 * boolean key_onboarding_completed from the settings repository's preferences and navigates to
 * OnboardingRoute unless the controller is already on the route named onboarding. invoke builds a
 * fresh instance per run and executes it synchronously, returning Unit.
 */
package app.navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import app.argument.DestinationNavigationKt;
import app.argument.OnboardingRoute;

import kotlin.jvm.internal.Intrinsics;

import app.settings.SettingsRepository;

import de.zenbetro.info.AppViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class OnboardingRedirectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppViewModel appViewModel;
    public final NavHostController navController;

    public OnboardingRedirectLambda(AppViewModel appViewModel, NavHostController navHostController, Continuation continuation) {
        super(2, continuation);
        this.appViewModel = appViewModel;
        this.navController = navHostController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new OnboardingRedirectLambda(this.appViewModel, this.navController, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        OnboardingRedirectLambda onboardingRedirectLambda = (OnboardingRedirectLambda) create((CoroutineScope) obj, (Continuation) obj2);
        onboardingRedirectLambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // getSettings() must return a SettingsRepository, or the cast throws ClassCastException. A
        // missing key reads as false, so with no stored value the redirect happens.
        if (!((SettingsRepository) this.appViewModel.getSettings()).appPreferences.getBoolean("key_onboarding_completed", false)) {
            NavController navController = this.navController;
            NavDestination currentDestination = navController.getCurrentDestination();
            // A null current destination gives a null route, which differs from onboarding, so
            // navigation happens; this check keeps a second onboarding entry from being pushed
            // while the user is already there.
            if (!Intrinsics.areEqual(currentDestination != null ? currentDestination.getRoute() : null, "onboarding")) {
                DestinationNavigationKt.navigate(navController, OnboardingRoute.INSTANCE, null, 14);
            }
        }
        return Unit.INSTANCE;
    }
}
