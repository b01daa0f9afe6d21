/*
 * Clears the app's startup flag and then navigates to the wallet dialog destination, all in one
 * coroutine body that never suspends. invoke clones the effect through create for the given
 * continuation and runs invokeSuspend immediately, returning Unit.
 */
package app.ui2;

import androidx.navigation.NavHostController;

import app.argument.DestinationNavigationKt;
import app.argument.WalletDialogDestination;

import de.zenbetro.info.AppViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetFlagEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppViewModel appViewModel;
    public final NavHostController navController;

    /**
     * Arity 2 matches invoke's pair of scope and continuation.
     */
    public ResetFlagEffect(AppViewModel appViewModel, NavHostController navController, Continuation continuation) {
        super(2, continuation);
        this.appViewModel = appViewModel;
        this.navController = navController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // Only the view model and the controller are carried over; value is not used.
        return new ResetFlagEffect(this.appViewModel, this.navController, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation) p2;
        ResetFlagEffect effect = (ResetFlagEffect) create((CoroutineScope) p1, continuation);
        effect.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Fails fast on a failed resume result, so neither the flag nor navigation changes.
        ResultKt.throwOnFailure(obj);
        // Set before navigating, so the flag already reads false by the time the wallet dialog
        // destination is requested.
        this.appViewModel.setStartupFlag(false);
        WalletDialogDestination walletDialogDestination = WalletDialogDestination.INSTANCE;
        DestinationNavigationKt.navigate(this.navController, walletDialogDestination, null, 14);
        return Unit.INSTANCE;
    }
}
