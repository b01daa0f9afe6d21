/*
 * Content lambda that receives scaffold padding and renders AnnouncementListContent inside it,
 * using the captured state, list state, header and callbacks. It works out change flags for the
 * padding, skips the body when allowed, and brackets the call with trace events only while tracing
 * is on.
 */
package app.announcements.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.parcel.Line
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import kotlin.jvm.internal.Lambda

class PaddedListContent(private val state:
                        AnnouncementsState, private val listState:
                               LazyListState, private val hasHeader: Boolean, private val headerContent: @Composable () -> Unit, private val onItemClick: Function1<Line, Unit>, private val onDetailClick: Function1<Line, Unit>, private val onLoadMore: Function1<AnnouncementInfo, Unit>): Lambda<Unit>(3),
    Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(contentPadding: PaddingValues, composer: Composer, changed: Int) {
        var flags = changed
        // When no bit in 0xe is set, the padding is compared through composer.changed: 4 is added
        // if it differs and 2 if it is equal. For example, changed 0 with the same padding gives
        // 2.
        if (flags and 0xe == 0) {
            flags = flags or if (composer.changed(contentPadding)) 4 else 2
        }
        // Skip when the padding is unchanged and the composer allows skipping
        if (flags and 0x5b == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            // The key and label only identify this block in traces; the matching end is emitted
            // only if tracing is still on.
            traceEventStart(1369718633, flags, -1,
                "de.zenbetro.info.feature.announcements.screen.list.AnnouncementListScreen.<anonymous> (AnnouncementListScreen.kt:207)")
        }
        // Passes 0 for both the change flags and the default mask rather than forwarding the flags
        // computed above.
        AnnouncementListContent(Modifier.padding(contentPadding), state, listState, hasHeader,
            headerContent, onItemClick, onDetailClick, onLoadMore, composer, 0, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
