package app.bookmark.reminder

import de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the dialog's event collector the idle action ([NoneAction]): nothing is shown or called.
 */
internal class EmitIdleState(
    private val viewModel: BookmarkedConnectionReminderDialogViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._events.emit(NoneAction.instance)
    }
}
