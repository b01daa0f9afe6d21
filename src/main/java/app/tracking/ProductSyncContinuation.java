/*
 * Coroutine body that syncs ticket products and then tickets for a TicketManager. Each launch
 * creates a copy bound to the same manager. The body calls TickeosLibrary.syncProducts with the
 * manager's context, logs the boolean result at DEBUG, and then calls TicketManager.syncTickets.
 * It returns Unit without suspending.
 */
package app.tracking;

import android.content.Context;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import de.rendavia.mticket.TickeosLibrary;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import logcat.LogPriority;
import logcat.LogcatLogger;
import logcat.LogcatKt;

public final class ProductSyncContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TicketManager viewModel;

    public ProductSyncContinuation(TicketManager ticketManager, Continuation continuation) {
        super(2, continuation);
        this.viewModel = ticketManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProductSyncContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance for each call, so one instance never runs twice; the Unit
        // result of invokeSuspend is discarded.
        ProductSyncContinuation continuation = (ProductSyncContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any sync runs.
        ResultKt.throwOnFailure(obj);

        TicketManager viewModel = this.viewModel;
        Context context = viewModel.context;
        boolean productsSynced = TickeosLibrary.syncProducts(context, false);

        LogPriority level = LogPriority.DEBUG;

        LogcatLogger.Companion.getClass();
        LogcatLogger logger = LogcatLogger.Companion.getLogger();
        if (logger.isLoggable(level)) {
            logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(viewModel), "syncProducts() " + productsSynced);
        }
        // Runs whether syncProducts returned true or false; that result is only logged.
        TicketManager.syncTickets(this.viewModel);

        return Unit.INSTANCE;
    }
}
