/*
 * Lays out the notification screen's horizontal pager and picks each page's content by its index.
 * Page 0 shows LantaTroTab with the shared list state, page 1 shows the bookmarked connections
 * reminder tab, and every other index shows the AIDA tab. The callbacks are held with erased
 * function types and are cast back to their concrete types only when a page is built.
 */
package app.analytics2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import disturbance.LantaTroSubscription
import app.bookmark.db.ConnectionItem
import app.notification.BookmarkedConnectionsReminderTab
import app.util.StationSequence
import notifications.aida.AidaNotificationTab
import notifications.disturbance.LantaTroTab
import app.common.util.getContext
import app.device.isTablet

/**
 * These casts check at runtime only that the object is a Function2 or Function1. The argument
 * types are not checked until the callback actually runs.
 */
@Suppress("UNCHECKED_CAST")
class NotificationPagerContent(
    val pagerState: PagerState,
    val listState: LazyListState,
    val contentBuilder: Function2<*, *, *>,
    val onPageContentClick: (LantaTroSubscription) -> Any?,
    val onPageRetry: Function1<*, *>
) {
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // Swiping between pages is off on tablets, as in the announcements overview.
        val canScroll = !getContext().isTablet()
        val pagerModifier = Modifier.padding(contentPadding)
        HorizontalPager(
            state = pagerState,
            modifier = pagerModifier,
            userScrollEnabled = canScroll,
            // The pages in the top bar's order: disturbance alarms, reminders, the AIDA subscriptions.
            pageContent = { page ->
                when (page) {
                    0 -> LantaTroTab(listState, contentBuilder as (LantaTroSubscription, StationSequence) -> Unit, onPageContentClick)
                    1 -> BookmarkedConnectionsReminderTab(onPageRetry as (ConnectionItem) -> Unit)
                    else -> AidaNotificationTab()
                }
            }
        )
    }
}
