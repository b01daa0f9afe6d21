/*
 * Writes a single picked value into the dialog view model's reminderDefaults while keeping the
 * other field, or starts an idle-state emission. The role is fixed by kind at construction.
 */
package app.bookmark.reminder

import androidx.lifecycle.viewModelScope
import app.util.wrapInDefaultBlock
import de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel
import kotlinx.coroutines.launch

// kind 0 sets the minutes before start, kind 1 the minutes before a change, any other kind handles a failure.
internal class ViewModelCallback(
    private val viewModel: BookmarkedConnectionReminderDialogViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                // The value must be a Number, or the cast throws. toInt truncates fractions, e.g.
                // 15.7 becomes 15.
                val minutes = (value as Number).toInt()
                val current = viewModel.reminderDefaults.value
                // A new UpdateReminder is built that keeps the current change minutes, so only the
                // start field changes.
                viewModel.reminderDefaults.value =
                    UpdateReminder(
                        minutes,
                        current.minutesPriorChange,
                    )
            }

            1 -> {
                val minutes = (value as Number).toInt()
                val current = viewModel.reminderDefaults.value
                // This mirrors the kind 0 branch, keeping the current start minutes and replacing
                // the change minutes.
                viewModel.reminderDefaults.value =
                    UpdateReminder(
                        current.minutesPriorStart,
                        minutes,
                    )
            }

            else -> {
                // The value is ignored here. The launch is asynchronous, so invoke returns before
                // EmitIdleState runs.
                viewModel.viewModelScope.launch(
                    context = viewModel.wrapInDefaultBlock(),
                    block = EmitIdleState(viewModel),
                )
            }
        }
    }
}
