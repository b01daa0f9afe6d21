/*
 * Supplies the composable bodies for a bookmark reminder dialog and for the station or time
 * selection destinations. Each screen callback is wired to a navigation, snackbar or dispatcher
 * object built from the shared controller, scope, snackbar state and context. dialogContent reads
 * its string argument from the back stack entry, while content branches on the variant fixed at
 * construction. For variant 2, the time selection screen's view models are scoped to an earlier
 * selection entry found on the back stack rather than to the current entry.
 */
package app.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.aida.detail.DetailScreenLambda
import app.alarm.AlarmCallback
import announcements.ScreenContentLambda
import lantatro.stationselection.LantaTroStationsSelectionScreen
import app.alarm.timeselection.LantaTroTimeSelectionScreen
import app.bookmark.reminder.BookmarkedConnectionReminderDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import logcat.asLog
import logcat.logcat

// Destination contents of the navigation graph; [variant] selects the destination that is drawn.
class NavGraphContent(
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val snackbarState: SnackbarHostState,
    private val context: Context,
    private val variant: Int,
) {
    /**
     * Takes the scope first and always uses variant 0, so content draws its else branch.
     */
    constructor(
        scope: CoroutineScope,
        navController: NavHostController,
        snackbarState: SnackbarHostState,
        context: Context,
    ) : this(navController, scope, snackbarState, context, 0)

    @Composable
    fun dialogContent(
        entry: NavBackStackEntry,
        dismissDialog: suspend () -> Unit
    ) {
        // Throws if the entry has no arguments or if "argument" is missing or not a String, so the
        // dialog route must carry a string argument.
        val argument = entry.arguments?.get("argument") as? String
            ?: throw IllegalArgumentException("Can't parse argument into ${String::class.simpleName}")
        // The four SnackbarAction instances share scope, snackbarState and context and differ only
        // in their numeric selector.
        BookmarkedConnectionReminderDialog(
            argument,
            ActionDispatcher(1, scope, dismissDialog),
            InfoDialogNavigationAction(navController, 6),
            SnackbarAction(scope, snackbarState, context, 2),
            SnackbarAction(scope, snackbarState, context, 3),
            onBookmarkedWithReminder = SnackbarAction(scope, snackbarState, context, 4),
            onReminderCleared = SnackbarAction(scope, snackbarState, context, 5),
        )
    }

    @Composable
    fun content(
        named: AnimatedContentScope,
        entry: NavBackStackEntry
    ): Unit = run {
        // Variant 1 shows station selection and 2 shows time selection scoped to an earlier entry.
        // Any other value, including the default 0, shows time selection bound to the current
        // entry.
        when (variant) {
            1 -> LantaTroStationsSelectionScreen(
                onNavigationClick = InfoDialogNavigationAction(navController, 18),
                onSaved = AlarmCallback(14, navController, snackbarState, context, scope),
            )
            2 -> {
                // Keyed on entry, so the back stack search runs once per destination entry and not
                // on every recomposition.
                val selectionEntry =
                    remember(entry) {
                        findSelectionEntry(navController, named)
                    }
                LantaTroTimeSelectionScreen(
                    viewModelStoreOwner = selectionEntry,
                    onNavigationClick = InfoDialogNavigationAction(navController, 19),
                    onAddTimeFrameClick = InfoDialogNavigationAction(navController, 20),
                    onEditTimeFrameClick = NavCallbackAction(navController, selectionEntry, 4),
                    onAlarmSaved = ScreenContentLambda(scope, selectionEntry, navController, snackbarState, context),
                    onCancelClick = { ui.component.DispatchLambda(13, navController, selectionEntry)() },
                    onListenToTimeFrameDialogArgument = NavCallbackAction(navController, selectionEntry, 5),
                    onTimeFrameDialogAnswer = { RouteCallbacks(navController, 5)(entry.destination.route) as Flow<*> },
                )
            }
            else -> LantaTroTimeSelectionScreen(
                onNavigationClick = InfoDialogNavigationAction(navController, 21),
                onAddTimeFrameClick = InfoDialogNavigationAction(navController, 22),
                onEditTimeFrameClick = NavCallbackAction(navController, entry, 6),
                onAlarmSaved = DetailScreenLambda(
                        scope,
                        navController,
                        snackbarState,
                        context,
                        4
                    ),
                onCancelClick = InfoDialogNavigationAction(navController, 23),
                onListenToTimeFrameDialogArgument = NavCallbackAction(navController, entry, 7),
                onTimeFrameDialogAnswer = { RouteCallbacks(navController, 7)(entry.destination.route) as Flow<*> },
            )
        }
    }

    // Returns the first selection entry on the back stack; the last route is required to exist.
    private fun findSelectionEntry(
        navController: NavHostController,
        named: AnimatedContentScope
    ): NavBackStackEntry {
        // Routes are tried in this order and the first one found wins. For example, with both line
        // onboarding and station selection on the stack, the onboarding entry is returned.
        for (route in listOf(
            "lantaTro/lineSelection",
            "lantaTro/lineOnboarding",
            "lantaTro/stationSelection"
        )) {
            try {
                return navController.getBackStackEntry(route)
            } catch (e: Throwable) {
                // A route missing from the back stack makes getBackStackEntry throw; the error is
                // only logged and the next route is tried.
                named.logcat { e.asLog() }
            }
        }

        // This fallback has no try, so if this route is also absent the exception reaches the
        // remember block in content.
        return navController.getBackStackEntry("lantaTro/stationSequenceIndistinguishable")
    }
}
