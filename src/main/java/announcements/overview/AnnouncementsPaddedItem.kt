/*
 * Wraps one Line entry in a one-element persistent list and shows it through
 * NormalServiceInOperation as a lazy-list item. It is full width with 16dp at each side and 30dp
 * above.
 */
package announcements.overview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.parcel.Line

class AnnouncementsPaddedItem(
    val entry: Line
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        NormalServiceInOperation(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 30.dp,
                    end = 16.dp,
                ),
            kotlinx.collections.immutable.persistentListOf(entry)
        )
    }
}
