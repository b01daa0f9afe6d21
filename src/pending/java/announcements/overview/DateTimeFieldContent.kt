/*
 * Wraps the all-announcements overview content as a composable lambda that takes a Composer and
 * change flags, so it can be invoked again with the same arguments.
 */
package announcements.overview

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.input.TextFieldValue
import java.time.LocalDateTime

class DateTimeFieldContent(
    private val owner: AnnouncementsStateType,
    private val dateTime: LocalDateTime,
    private val fieldValue: TextFieldValue,
    private val listState: LazyListState,
    private val content: @Composable (() -> Unit),
    private val onTap: () -> Unit,
    private val onLongTap: () -> Unit,
    private val onChange: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val changedFlags: Int,
    private val flags: Int
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. The stored flags are reused with their lowest bit
        // set, and updateChangedFlags adjusts them before the call, so the content is recomposed
        // instead of being skipped as unchanged.
        AnnouncementsOverviewAllContent(owner, dateTime, fieldValue, listState, content, onTap, onLongTap, onChange, onDismiss, composer, updateChangedFlags(changedFlags or 1), flags)
    }
}
