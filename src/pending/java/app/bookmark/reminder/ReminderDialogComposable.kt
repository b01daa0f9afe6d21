/*
 * Exposes ReminderPickerWheel as a composable invoke, passing through the dialog's header, enabled
 * flag, default value and entries.
 */
package app.bookmark.reminder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.picker.PickerWheelEntry
import kotlinx.collections.immutable.ImmutableList as AnnouncementList

internal class ReminderDialogComposable(
    private val modifier: Modifier,
    private val labelSelected: String,
    private val labelPosition: Boolean,
    private val defaultSelection: Int,
    private val items: AnnouncementList<PickerWheelEntry>,
    private val onSelected: (PickerWheelEntry) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // If no entry's value matches the reported value, onSelected is not called. When several
        // entries share a value, the first match is handed on.
        ReminderPickerWheel(
            modifier = modifier,
            header = labelSelected,
            isEnabled = labelPosition,
            pickerDefaultValue = defaultSelection,
            twoHourSecondViewPickerItems = items,
            // The wheel reports the picked value; the entry holding it is handed on.
            onItemSelected = { value -> items.firstOrNull { it.value == value }?.let(onSelected) },
        )
    }
}
