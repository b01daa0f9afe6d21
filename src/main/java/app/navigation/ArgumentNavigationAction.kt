package app.navigation

import androidx.navigation.NavHostController
import app.alarm3.LaunchType
import app.bookmark.db.ConnectionItem
import de.zenbetro.info.navigation.ArgumentViewModel
import de.zenbetro.info.navigation.argument.DialogBookmarkedConnectionReminderArgument

/**
 * The notification centre's reminder tab callback (kind 1, the one the centre builds): opens the
 * reminder dialog of the given bookmarked connection, its schedule handed to the dialog through
 * [argumentViewModel] under the dialog's argument key, to edit an enabled reminder or else to add one.
 */
internal class ArgumentNavigationAction(
    private val kind: Int,
    private val navController: NavHostController,
    private val argumentViewModel: ArgumentViewModel,
) : (ConnectionItem) -> Unit {
    override fun invoke(connection: ConnectionItem) {
        val launchType = if (connection.reminder?.isEnabled == true) LaunchType.EDIT_REMINDER else LaunchType.ADD_REMINDER
        argumentViewModel.launchArgumentJob(
            "DIALOG_BOOKMARKED_CONNECTION_REMINDER_ARGUMENT_KEY",
            DialogBookmarkedConnectionReminderArgument(launchType, connection.scheduleInfo),
            DialogBookmarkedConnectionReminderArgument::class,
        )
        navController.navigateToEmptyRoute()
    }
}
