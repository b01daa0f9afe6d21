package app.bookmark.reminder;

import android.content.Context;

import androidx.compose.material.SnackbarHostState;

import kotlin.coroutines.Continuation;

/**
 * Maps each snackbar action to its callback. showSnackbar launches a separate coroutine so this
 * collector does not block while the snackbar is shown.
 */
public final class ReminderSnackbarCollector extends wf.h implements dg.n_2 {
    public final Context $context;
    public final dg.a_2 $onActionPerformed;
    public final dg.a_2 $onDefaultAction;
    public final dg.a_2 $onDismissed;
    public final SnackbarHostState $snackbarHostState;
    public final aj.d0_2 $this_ReminderSnackbarAction;
    public Object action;

    public ReminderSnackbarCollector(aj.d0_2 coroutineScope, dg.a_2 onActionPerformed, dg.a_2 onDismissed, dg.a_2 onDefaultAction, SnackbarHostState snackbarHostState, Context context, Continuation continuation) {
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
        ReminderSnackbarCollector reminderSnackbarCollector = new ReminderSnackbarCollector(this.$this_ReminderSnackbarAction, this.$onActionPerformed, this.$onDismissed, this.$onDefaultAction, this.$snackbarHostState, this.$context, continuation);
        reminderSnackbarCollector.action = obj;
        return reminderSnackbarCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReminderSnackbarCollector) create((SnackbarAction) obj, (Continuation) obj2)).invokeSuspend(qf.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vf.a_2 coroutineSingletons = vf.a_2.COROUTINE_SUSPENDED;
        if_.j_2.R(obj);
        // This holds the value passed to create, which is the action emitted for this run.
        SnackbarAction snackbarAction = (SnackbarAction) this.action;
        if (if_.j_2.e(snackbarAction, SnackbarActionKind.showSnackbar)) {
            ShowSnackbarTask showSnackbarTask = new ShowSnackbarTask(this.$snackbarHostState, this.$context, null);
            db.b_2.d0(this.$this_ReminderSnackbarAction, null, 0, showSnackbarTask, 3);
        } else if (if_.j_2.e(snackbarAction, NoneAction.instance)) {
            return qf.z_2.a;
        } else {
            if (if_.j_2.e(snackbarAction, SnackbarActionKind.actionPerformed)) {
                this.$onActionPerformed.invoke();
            } else if (if_.j_2.e(snackbarAction, SnackbarActionKind.dismissed)) {
                this.$onDismissed.invoke();
            } else if (if_.j_2.e(snackbarAction, SnackbarActionKind.defaultAction)) {
                this.$onDefaultAction.invoke();
            }
        }
        return qf.z_2.a;
    }
}
