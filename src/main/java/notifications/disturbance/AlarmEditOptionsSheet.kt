/*
 * Shows an edit menu for a disturbance alarm through the given selection dialog state and runs the
 * callback for the chosen entry. The four labels come from string resources, and the mute entry
 * reads as unmute when the alarm is muted. The selection is mapped back to a callback by comparing
 * its label text.
 */
package notifications.disturbance

import android.content.Context

import app.screen.lambdas.IndexedSelection
import app.screen.lambdas.NoSelection
import app.screen.lambdas.SelectionDialogState

import de.eos.uptrade.android.fahrinfo.hamburg.R

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

class AlarmEditOptionsSheet(
    private val context: Context,
    private val muted: Boolean,
    private val filterActive: Boolean,
    private val allowAll: Boolean,
    private val selector: SelectionDialogState,
    private val onTimeFrame: () -> Unit,
    private val onLineSequence: () -> Unit,
    private val onMute: () -> Unit,
    private val onRemove: () -> Unit,
) {
    suspend fun show() {
        val editTimeFrame = context.getString(R.string.notifications_tab_disturbance_alarm_edit_selection_time_frame)
        val editLineSequence = context.getString(R.string.notifications_tab_disturbance_alarm_edit_selection_line_sequence)
        val editMuteLabel =
            if (muted) context.getString(R.string.notifications_tab_disturbance_alarm_edit_selection_unmute)
            else context.getString(R.string.notifications_tab_disturbance_alarm_edit_selection_mute)
        val editRemove = context.getString(R.string.notifications_tab_disturbance_alarm_edit_selection_remove)
        val options = listOf(editTimeFrame, editLineSequence, editMuteLabel, editRemove).toImmutableList()
        // The mute label is passed as the extras list unless a filter is active and allowAll is
        // set, in which case the extras list is empty.
        val extras = if (filterActive && allowAll) persistentListOf() else persistentListOf(editMuteLabel)

        // NoSelection runs nothing. Because branches match on label text, a label equal to none of
        // the four also runs nothing, and if two labels resolved to the same string, the earlier
        // branch would take the choice.
        when (val selection = selector.showSelection(options, extras)) {
            is NoSelection -> Unit
            is IndexedSelection -> when (selection.optionLabel) {
                editTimeFrame -> onTimeFrame()
                editLineSequence -> onLineSequence()
                editMuteLabel -> onMute()
                editRemove -> onRemove()
            }
        }
    }
}
