/*
 * Coroutine body that handles one emitted SnackbarAction per call and turns it into a side effect
 * on the screen. Each call builds a fresh instance through create, which copies the captured
 * scope, callbacks, snackbar host and context and stores the emitted action, then runs
 * invokeSuspend once. A request to show the snackbar starts a separate coroutine in the captured
 * scope, while the three result kinds each call their matching callback directly. NoneAction and
 * any unmatched action do nothing.
 */
package app.bookmark.reminder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.content.Context;

import androidx.compose.material.SnackbarHostState;

import app.address.ShowCommonErrorSnackbarKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class ReminderSnackbarCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final Function0 $onActionPerformed;
    public final Function0 $onDefaultAction;
    public final Function0 $onDismissed;
    public final SnackbarHostState $snackbarHostState;
    public final CoroutineScope $this_ReminderSnackbarAction;
    /**
     * Emitted action for this run; create sets it before invokeSuspend reads it.
     */
    public Object action;

    public ReminderSnackbarCollector(CoroutineScope coroutineScope, Function0 onActionPerformed, Function0 onDismissed, Function0 onDefaultAction, SnackbarHostState snackbarHostState, Context context, Continuation continuation) {
        super(2, continuation);
        this.$this_ReminderSnackbarAction = coroutineScope;
        this.$onActionPerformed = onActionPerformed;
        this.$onDismissed = onDismissed;
        this.$onDefaultAction = onDefaultAction;
        this.$snackbarHostState = snackbarHostState;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per emitted value keeps runs apart, because action is a mutable field.
        ReminderSnackbarCollector reminderSnackbarCollector = new ReminderSnackbarCollector(this.$this_ReminderSnackbarAction, this.$onActionPerformed, this.$onDismissed, this.$onDefaultAction, this.$snackbarHostState, this.$context, continuation);
        reminderSnackbarCollector.action = obj;
        return reminderSnackbarCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a SnackbarAction, or the cast throws before any handling.
        return ((ReminderSnackbarCollector) create((SnackbarAction) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure, before the action is examined.
        ResultKt.throwOnFailure(obj);
        SnackbarAction snackbarAction = (SnackbarAction) this.action;
        if (Intrinsics.areEqual(snackbarAction, SnackbarActionKind.showSnackbar)) {
            // The view model asks for the snackbar when bookmarking the connection failed: the common error message.
            Function2<CoroutineScope, Continuation<? super Unit>, Object> showSnackbarTask = (scope, continuation) -> ShowCommonErrorSnackbarKt.showCommonErrorSnackbar(this.$snackbarHostState, this.$context, continuation);
            // Launched rather than awaited, so this handler returns without waiting for the
            // snackbar to finish.
            BuildersKt.launch(this.$this_ReminderSnackbarAction, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, showSnackbarTask);
        } else if (Intrinsics.areEqual(snackbarAction, NoneAction.instance)) {
            return Unit.INSTANCE;
        } else {
            // Each result kind maps to exactly one callback; an action matching none of them is
            // ignored and Unit is still returned.
            if (Intrinsics.areEqual(snackbarAction, SnackbarActionKind.actionPerformed)) {
                this.$onActionPerformed.invoke();
            } else if (Intrinsics.areEqual(snackbarAction, SnackbarActionKind.dismissed)) {
                this.$onDismissed.invoke();
            } else if (Intrinsics.areEqual(snackbarAction, SnackbarActionKind.defaultAction)) {
                this.$onDefaultAction.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
