/*
 * Cleanup when the reminder dialog's effect leaves composition: if resultState is still null,
 * pendingState is true and dismissedState is false, it records through the view model that no
 * reminder was set and passes the view model's Boolean reply to onConfirm. In every other case
 * dispose does nothing.
 */
package app.bookmark.reminder;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel;
import kotlin.jvm.functions.Function1;

public final class ReminderDisposableEffect implements DisposableEffectResult {
    public final MutableState dismissedState;
    public final State pendingState;
    public final Function1 onConfirm;
    public final State resultState;
    public final BookmarkedConnectionReminderDialogViewModel viewModel;

    public ReminderDisposableEffect(Function1 onConfirm, BookmarkedConnectionReminderDialogViewModel viewModel, State resultState, State pendingState, MutableState dismissedState) {
        this.onConfirm = onConfirm;
        this.viewModel = viewModel;
        this.resultState = resultState;
        this.pendingState = pendingState;
        this.dismissedState = dismissedState;
    }

    @Override
    public final void dispose() {
        // Both casts expect non-null Booleans; a null in pendingState or dismissedState would fail
        // on unboxing.
        if (this.resultState.getValue() == null && ((Boolean) this.pendingState.getValue()).booleanValue() && !((Boolean) this.dismissedState.getValue()).booleanValue()) {
            Boolean suppress = this.viewModel.registerNoReminderSet();
            this.onConfirm.invoke(suppress);
        }
    }
}
