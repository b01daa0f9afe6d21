package app.bookmark.reminder;

import android.content.Context;

import androidx.compose.material.SnackbarHostState;
import androidx.lifecycle.ViewModelKt;

import app.flow.transform.ItemKeyFunction;
import app.util.SupportKt;

import de.zenbetro.info.navigation.argument.DialogBookmarkedConnectionReminderArgument;
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;
import de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel;

import kotlin.coroutines.Continuation;

/**
 * Runs once when the dialog is launched. It starts the reminder state load and the action
 * collector as two independent coroutines.
 */
public final class ReminderLaunchEffect extends wf.h implements dg.n_2 {
    public final Context $context;
    public final DialogBookmarkedConnectionReminderArgument $initialArgument;
    public final dg.a_2 $onAdd;
    public final dg.a_2 $onDelete;
    public final dg.a_2 $onEdit;
    public final SnackbarHostState $snackbarHostState;
    public final aj.d0_2 $this_ReminderLaunchEffect;
    public final BookmarkedConnectionReminderDialogViewModel $viewModel;

    public ReminderLaunchEffect(BookmarkedConnectionReminderDialogViewModel viewModel, DialogBookmarkedConnectionReminderArgument initialArgument, aj.d0_2 coroutineScope, dg.a_2 onAdd, dg.a_2 onEdit, dg.a_2 onDelete, SnackbarHostState snackbarHostState, Context context, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$initialArgument = initialArgument;
        this.$this_ReminderLaunchEffect = coroutineScope;
        this.$onAdd = onAdd;
        this.$onEdit = onEdit;
        this.$onDelete = onDelete;
        this.$snackbarHostState = snackbarHostState;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReminderLaunchEffect(this.$viewModel, this.$initialArgument, this.$this_ReminderLaunchEffect, this.$onAdd, this.$onEdit, this.$onDelete, this.$snackbarHostState, this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReminderLaunchEffect) create((aj.d0_2) obj, (Continuation) obj2)).invokeSuspend(qf.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vf.a_2 coroutineSingletons = vf.a_2.COROUTINE_SUSPENDED;
        if_.j_2.R(obj);
        ScheduleInfo scheduleInfo = this.$initialArgument.getScheduleInfo();
        BookmarkedConnectionReminderDialogViewModel viewModel = this.$viewModel;
        // Loads the reminder state for the schedule in the view model's scope.
        db.b_2.d0(ViewModelKt.getViewModelScope(viewModel), SupportKt.withBlock(viewModel, ItemKeyFunction.IO), 0, new LoadReminderStateTask(viewModel, scheduleInfo, null), 2);
        aj.d0_2 coroutineScope = this.$this_ReminderLaunchEffect;
        // This collects reminder actions and dispatches them to add, edit, delete or the snackbar.
        db.b_2.d0(coroutineScope, null, 0, new ReminderActionsCollector(this.$viewModel, coroutineScope, this.$onAdd, this.$onEdit, this.$onDelete, this.$snackbarHostState, this.$context, null), 3);
        return qf.z_2.a;
    }
}
