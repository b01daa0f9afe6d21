/*
 * Runs a one-shot effect that calls AppContentKt.showRemovedSubscriptionDialog with the captured
 * view model, context and navigation controller. It then invokes onDismiss, but only when
 * showBanner was true. invoke clones the effect through create with the new continuation and runs
 * the body directly. The body never suspends and always yields Unit.
 */
package app.ui2;

import android.content.Context;

import androidx.navigation.NavHostController;

import de.zenbetro.info.AppViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OnboardingEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured at construction; decides whether onDismiss runs after the dialog call.
     */
    public final boolean showBanner;
    public final Function0 onDismiss;
    public final AppViewModel appViewModel;
    public final Context context;
    public final NavHostController navController;

    public OnboardingEffect(boolean showBanner, Function0 onDismiss, AppViewModel appViewModel, Context context, NavHostController navController, Continuation continuation) {
        super(2, continuation);
        this.showBanner = showBanner;
        this.onDismiss = onDismiss;
        this.appViewModel = appViewModel;
        this.context = context;
        this.navController = navController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // Ignores value; the copy keeps showBanner and the other captured fields unchanged.
        return new OnboardingEffect(this.showBanner, this.onDismiss, this.appViewModel, this.context, this.navController, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation) p2;
        OnboardingEffect effect = (OnboardingEffect) create((CoroutineScope) p1, continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any UI call is made.
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        NavHostController navHostController = this.navController;
        AppContentKt.showRemovedSubscriptionDialog(this.appViewModel, context, navHostController);
        // The dialog call always comes first, so onDismiss runs after it whenever showBanner is
        // true; with false the callback is skipped.
        if (this.showBanner) {
            this.onDismiss.invoke();
        }
        return unit;
    }
}
