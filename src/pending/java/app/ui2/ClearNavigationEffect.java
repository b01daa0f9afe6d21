/*
 * Makes a single call to AppContentKt.showRemovedSubscriptionDialog with the captured view model,
 * context and navigation controller, then completes with Unit. invoke clones the effect through
 * create for the new continuation and runs the body, which never suspends.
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
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Unlike OnboardingEffect, no dismiss callback or banner flag is involved.
 */
public final class ClearNavigationEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppViewModel appViewModel;
    public final Context context;
    public final NavHostController navController;

    public ClearNavigationEffect(AppViewModel appViewModel, Context context, NavHostController navController, Continuation continuation) {
        super(2, continuation);
        this.appViewModel = appViewModel;
        this.context = context;
        this.navController = navController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // Copies all three captured values; the incoming value is not used.
        Context context = this.context;
        NavHostController navHostController = this.navController;
        return new ClearNavigationEffect(this.appViewModel, context, navHostController, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation) p2;
        ClearNavigationEffect effect = (ClearNavigationEffect) create((CoroutineScope) p1, continuation);
        Unit unit = Unit.INSTANCE;
        // The body's return is dropped and Unit is returned directly.
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the dialog call.
        ResultKt.throwOnFailure(obj);
        Context context = this.context;
        NavHostController navHostController = this.navController;
        AppContentKt.showRemovedSubscriptionDialog(this.appViewModel, context, navHostController);
        return Unit.INSTANCE;
    }
}
