/*
 * Sets the semantics content description for the picker entry at a fixed index. It uses the same
 * buildContentDescription argument mapping that AdjacentItemCopyAction uses for its spoken
 * announcements.
 */
package app.bookmark.reminder

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.ui.picker.PickerWheelEntry
import kotlinx.collections.immutable.ImmutableList as AnnouncementList

internal class ContentDescriptionSetter(
    private val items: AnnouncementList<PickerWheelEntry>,
    private val index: Int,
    private val lineName: String,
    private val departure: String,
    private val destination: String,
    private val platform: String,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // An index outside the list passes a null entry instead of throwing. What text that yields
        // is decided by buildContentDescription.
        receiver.contentDescription =
            buildContentDescription(
                noReminderLabel = lineName,
                noReminderContentDescription = departure,
                forPrefix = destination,
                header = platform,
                entry = items.getOrNull(index),
            )
    }
}
