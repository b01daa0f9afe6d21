/*
 * Start-up coroutine for the bookmarked-connection reminder dialog: one run launches two
 * independent coroutines and returns without waiting for either. The first loads reminder state
 * for the argument's schedule inside the view model's own scope, so it follows the view model's
 * lifetime. The second starts a ReminderEventCollector in the captured scope, carrying the add,
 * edit and delete callbacks, the snackbar host and the context. create copies every captured value
 * into a fresh instance, and invoke runs that copy once with Unit.
 */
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
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class ReminderLaunchEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final DialogBookmarkedConnectionReminderArgument $initialArgument;
    public final Function0 $onAdd;
    public final Function0 $onDelete;
    public final Function0 $onEdit;
    public final SnackbarHostState $snackbarHostState;
    public final CoroutineScope $this_ReminderLaunchEffect;
    public final BookmarkedConnectionReminderDialogViewModel $viewModel;

    public ReminderLaunchEffect(BookmarkedConnectionReminderDialogViewModel viewModel, DialogBookmarkedConnectionReminderArgument initialArgument, CoroutineScope coroutineScope, Function0 onAdd, Function0 onEdit, Function0 onDelete, SnackbarHostState snackbarHostState, Context context, Continuation continuation) {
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
        // The value passed to create is not stored; only the captured values carry over into the
        // new instance.
        return new ReminderLaunchEffect(this.$viewModel, this.$initialArgument, this.$this_ReminderLaunchEffect, this.$onAdd, this.$onEdit, this.$onDelete, this.$snackbarHostState, this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so invoke expects a scope rather than an
        // event.
        return ((ReminderLaunchEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws when resumed with a failure, before either coroutine is launched.
        ResultKt.throwOnFailure(obj);
        // The schedule is read once from the initial argument and handed to the load task.
        ScheduleInfo scheduleInfo = this.$initialArgument.getScheduleInfo();
        BookmarkedConnectionReminderDialogViewModel viewModel = this.$viewModel;
        // Loads the reminder state for the schedule in the view model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), SupportKt.wrapInDefaultBlock(viewModel), CoroutineStart.DEFAULT, new LoadReminderStateTask(viewModel, scheduleInfo, null));
        CoroutineScope coroutineScope = this.$this_ReminderLaunchEffect;
        ReminderEventCollector collector = new ReminderEventCollector(this.$viewModel, coroutineScope, this.$onAdd, this.$onEdit, this.$onDelete, this.$snackbarHostState, this.$context);
        // Tied to the captured scope, so the collector stops when that scope is cancelled,
        // independent of the load launched above.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> collector.invoke((Continuation) continuation));
        // Returns as soon as both launches are made; neither job is kept, so neither can be
        // cancelled from here.
        return Unit.INSTANCE;
    }
}
