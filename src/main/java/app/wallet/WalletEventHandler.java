/*
 * Maps each purchase action onto the wallet view model's UI state. create stores the incoming
 * action in event on a fresh instance bound to the continuation, and invoke runs it at once. The
 * body writes exactly one state to getUiState() per action and returns Unit without suspending.
 */
package app.wallet;

import de.zenbetro.info.ui.dialog.wallet.WalletViewModel;

import kotlin.coroutines.Continuation;

import app.purchase.PurchaseAction;
import app.purchase.PurchaseCancel;
import app.purchase.PurchaseDismiss;

import app.ui.state.ContentState;
import app.ui.state.IdleState;
import app.ui.state.LoadingState;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class WalletEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object event;

    public final WalletViewModel viewModel;

    public WalletEventHandler(WalletViewModel walletViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = walletViewModel;
    }

    @Override
    public final Object invoke(Object purchaseAction, Object continuation) {
        return ((WalletEventHandler) create((PurchaseAction) purchaseAction, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WalletEventHandler walletEventHandler = new WalletEventHandler(this.viewModel, continuation);
        walletEventHandler.event = obj;
        return walletEventHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PurchaseAction purchaseAction = (PurchaseAction) this.event;
        // A PurchaseDismiss sets loading and a PurchaseCancel sets idle. Every other action,
        // including null since both instanceof tests fail, sets content.
        this.viewModel.getUiState().setValue(purchaseAction instanceof PurchaseDismiss ? LoadingState.INSTANCE :
                purchaseAction instanceof PurchaseCancel ? IdleState.INSTANCE : ContentState.INSTANCE);
        return Unit.INSTANCE;
    }
}
