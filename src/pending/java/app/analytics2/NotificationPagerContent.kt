package app.analytics2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import disturbance.LantaTroSubscription
import dashboard.ComposeLambda
import app.common.util.getContext
import app.device.isTablet

/**
 * Renders the notification pages inside the scaffold padding it receives.
 */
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
            pageContent = composableLambda(
                currentComposer,
                -2100437735,
                true,
                ComposeLambda(
                    listState,
                    contentBuilder,
                    onPageContentClick,
                    onPageRetry,
                    1
                )
            )
        )
    }
}
