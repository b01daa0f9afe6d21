/*
 * Moves the picker selection one step away from the current index and announces the new entry for
 * accessibility.
 */
package app.bookmark.reminder

import android.content.Context
import app.accessibility.announce
import app.ui.picker.PickerWheelEntry
import kotlinx.collections.immutable.ImmutableList as AnnouncementList

internal class AdjacentItemCopyAction(
    private val items: AnnouncementList<PickerWheelEntry>,
    private val currentIndex: Int,
    private val onSelected: (PickerWheelEntry) -> Unit,
    private val context: Context,
    private val lineName: String,
    private val departure: String,
    private val destination: String,
    private val platform: String,
    private val direction: Int,
) : Function0<Unit> {
    override fun invoke() {
        // A direction of 0 steps back and any other value steps forward. For example, currentIndex
        // 2 gives 1 or 3.
        val nextIndex = currentIndex + if (direction == 0) -1 else 1
        // Past either end of the list, getOrNull yields null, so nothing is selected or announced.
        val nextEntry = items.getOrNull(nextIndex)
        nextEntry?.let { entry ->
            onSelected(entry)
            // The announcement follows onSelected and describes the entry just reached, not the
            // one at currentIndex.
            context.announce(
                buildContentDescription(
                    noReminderLabel = lineName,
                    noReminderContentDescription = departure,
                    forPrefix = destination,
                    header = platform,
                    entry = entry,
                ),
            )
        }
    }
}
