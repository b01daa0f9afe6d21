/*
 * Acts by kind: kind 0 expects an app.error ErrorState and restarts the reminder; any other kind
 * expects a Throwable and shows it as the error state.
 */
package app.notification

import app.error.ErrorState
import de.zenbetro.info.feature.notifications.screen.overview.tab.bookmarkedconnectionsreminder.BookmarkedConnectionsReminderTabViewModel

class ReminderTabActionLambda(
    private val viewModel: BookmarkedConnectionsReminderTabViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as ErrorState
                viewModel.restartReminder()
            }

            else -> {
                val error = value as Throwable
                // The qualified name is needed because the imported ErrorState is the app.error
                // type.
                viewModel.mutableState.value = app.notification.ErrorState(error)
            }
        }
    }
}
