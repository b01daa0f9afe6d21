/*
 * Wraps two confirm-click behaviours in one no-argument function object: kind 0 reloads stations
 * or reports a save and then logs a map-reset event, and kind 1 routes a bookmark reminder
 * confirmation by its launch type.
 */
package lantatro.stationselection

import androidx.compose.runtime.MutableState
import app.alarm3.LaunchType
import app.ui.event.MapReset
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import de.zenbetro.info.navigation.argument.DialogBookmarkedConnectionReminderArgument

/**
 * Shared click action: kind 0 confirms in the disturbance alarm screen,
 * kind 1 confirms the bookmarked connection reminder dialog.
 */
class ReminderConfirmAction private constructor(
    private val kind: Int,
    private val isEdit: Boolean,
    private val target: Any?,
    private val onSaveSuccess: () -> Unit,
    private val extra: Any?
) : () -> Unit {
    /**
     * Kind 0 stores the view model as target and the analytics view model as extra, matching the
     * casts in invoke.
     */
    constructor(
        isEdit: Boolean,
        viewModel: LantaTroViewModel,
        onSaveSuccess: () -> Unit,
        analyticsViewModel: AnalyticsViewModel
    ) : this(0, isEdit, viewModel, onSaveSuccess, analyticsViewModel)

    /**
     * Kind 1 stores onConfirmBookmark as target and the reminder state as extra; the private
     * primary constructor keeps kind and payload types paired.
     */
    constructor(
        isEdit: Boolean,
        onSaveSuccess: () -> Unit,
        onConfirmBookmark: () -> Unit,
        reminderParams: MutableState<DialogBookmarkedConnectionReminderArgument?>
    ) : this(1, isEdit, onConfirmBookmark, onSaveSuccess, reminderParams)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                when {
                    // In edit mode, stations are reloaded instead of calling onSaveSuccess;
                    // MapReset is tracked in both cases.
                    isEdit -> (target as LantaTroViewModel).loadStations()
                    else -> onSaveSuccess()
                }
                (extra as AnalyticsViewModel).analytics.trackEvent(MapReset.INSTANCE)
            }

            else -> if (isEdit) {
                // The state is read when the click happens, so later changes to the argument are
                // seen; outside edit mode, kind 1 does nothing.
                val argument = (extra as MutableState<DialogBookmarkedConnectionReminderArgument?>).value
                // A null argument or any other launch type reaches the empty branch.
                when (argument?.launchType) {
                    LaunchType.SAVE_BOOKMARK -> onSaveSuccess()
                    LaunchType.ADD_REMINDER,
                    LaunchType.EDIT_REMINDER -> (target as () -> Unit)()
                    else -> {}
                }
            }
        }
    }
}
