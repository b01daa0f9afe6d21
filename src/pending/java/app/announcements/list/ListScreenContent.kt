/*
 * Stores the arguments of one of five list composables in generic slots so that a single object
 * can re-invoke the right one when called with a Composer and an Int. Each public constructor
 * fixes caseIndex and maps its parameters onto the slots listState, primary, secondary, tertiary,
 * last and content. invoke casts the slots back in the arrangement for that case. Because slot
 * meanings differ from case to case, a constructor and its matching branch in invoke must always
 * be changed together.
 */
package app.announcements.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.parcel.Line
import app.ui.actionbar.ActionBarState
import app.ui.routeplanner.ContentList
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import kotlin.jvm.internal.Lambda
import onboarding.host.Content
import smex.StationSearchContent

// Re-invokes one of the list composables; defaults carries the default-argument mask.
class ListScreenContent private constructor(private val caseIndex: Int, private val modifier: Modifier,
                                            private val listState: Any?, private val primary: Any?, private val content: Any?, private val secondary: Any?,
                                            private val tertiary: Any?, private val last: Any?, private val hasHeader:
                                            Boolean, private val changed: Int, private val defaults: Int): Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Case 1 puts the AnnouncementsState in listState, the LazyListState in primary, the header in
     * secondary, item and detail clicks in tertiary and last, and load-more in content.
     */
    constructor(modifier: Modifier, state: AnnouncementsState, listState: LazyListState, hasHeader:
    Boolean, headerContent: @Composable () -> Unit, onItemClick: Function1<Line, Unit>,
                onDetailClick: Function1<Line, Unit>, onLoadMore: Function1<AnnouncementInfo, Unit>,
                changed: Int, defaults: Int):
            this(caseIndex = 1, modifier = modifier, listState = state, primary = listState,
                secondary = headerContent,
                tertiary = onItemClick,
                last = onDetailClick,
                content = onLoadMore, hasHeader = hasHeader, changed = changed, defaults = defaults)
    /**
     * Case 0 uses the same layout as case 1, except that primary holds the back callback and no
     * LazyListState is kept.
     */
    constructor(modifier: Modifier, state: AnnouncementsState, hasHeader: Boolean, onBack: Function0<Unit>,
                headerContent: @Composable () -> Unit, onItemClick: Function1<Line, Unit>,
                onDetailClick: Function1<Line, Unit>, onLoadMore: Function1<AnnouncementInfo, Unit>,
                changed: Int, defaults: Int):
            this(caseIndex = 0, modifier = modifier, listState = state, primary = onBack,
                secondary = headerContent,
                tertiary = onItemClick,
                last = onDetailClick,
                content = onLoadMore, hasHeader = hasHeader, changed = changed, defaults = defaults)
    /**
     * Case 2 puts the PagerState in listState, onBack in primary, the ActionBarState in secondary,
     * onRetry in last and onClose in content. Its branch passes secondary before hasHeader and
     * primary after it.
     */
    constructor(modifier: Modifier, listState: PagerState, actionBar: ActionBarState,
                hasHeader: Boolean, onBack: Function0<Unit>, onItemClick: Function1<Line, Unit>,
                onRetry: Function0<Unit>, onClose: Function0<Unit>, changed: Int, defaults: Int):
            this(caseIndex = 2, modifier = modifier, listState = listState, primary = onBack,
                secondary = actionBar,
                tertiary = onItemClick,
                last = onRetry,
                content = onClose, hasHeader = hasHeader, changed = changed, defaults = defaults)

    /**
     * Case 3 stores the three lists in primary, tertiary and last, the header in secondary and the
     * padding in content. Its branch passes the header last, after the padding.
     */
    constructor(modifier: Modifier, listState: LazyListState, list: List<Any?>, list1: List<Any?>, list2: List<Any?>,
                hasHeader: Boolean, values: PaddingValues, headerContent: @Composable () -> Unit,
                changed: Int, defaults: Int):
            this(caseIndex = 3, modifier = modifier, listState = listState, primary = list,
                secondary = headerContent,
                tertiary = list1,
                last = list2,
                content = values, hasHeader = hasHeader, changed = changed, defaults = defaults)
    /**
     * Case 4 shifts the lists to primary, secondary and tertiary, puts the padding in last and
     * puts the item lambda in content. It differs from case 3 only in the type of the lambda
     * passed, which selects the constructor.
     */
    constructor(modifier: Modifier, listState: LazyListState, list: List<Any?>, list1: List<Any?>, list2: List<Any?>,
                hasHeader: Boolean, values: PaddingValues, itemContent: Function3<Any?, Any?, Any?, Unit>,
                changed: Int, defaults: Int):
            this(caseIndex = 4, modifier = modifier, listState = listState, primary = list,
                secondary = list1,
                tertiary = list2,
                last = values,
                content = itemContent, hasHeader = hasHeader, changed = changed, defaults = defaults)

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Derives flags from the captured changed value with the lowest bit set and ignores
        // changedFlags. defaults is forwarded unchanged.
        val flags = updateChangedFlags(changed or 1)
        when (caseIndex) {
            0 -> return AnnouncementListScaffold(modifier, listState as
            AnnouncementsState, hasHeader, primary as Function0<Unit>,
                secondary as @Composable
                () -> Unit, tertiary as Function1<Line, Unit>, last
                as Function1<Line, Unit>, content as Function1<AnnouncementInfo, Unit>,
                composer, flags, defaults)
            1 -> return AnnouncementListContent(modifier, listState as
            AnnouncementsState, primary as LazyListState, hasHeader,
                secondary as @Composable
                () -> Unit, tertiary as Function1<Line, Unit>, last
                as Function1<Line, Unit>, content as Function1<AnnouncementInfo, Unit>,
                composer, flags, defaults)
            2 -> return Content(modifier, listState as PagerState,
                secondary as ActionBarState, hasHeader, primary as
                Function0<Unit>, tertiary as Function1<Line, Unit>, last
                as Function0<Unit>, content as Function0<Unit>,
                composer, flags, defaults)
            3 -> return ContentList(modifier, listState as LazyListState,
                primary as List<Any?>, tertiary as List<Any?>, last as List<Any?>,
                hasHeader, content as PaddingValues, secondary as @Composable
                () -> Unit, composer, flags, defaults)
        }
        // The primary constructor is private and the public ones only set 0 to 4, so only case 4
        // reaches this call.
        return StationSearchContent(modifier, listState as LazyListState,
            primary as List<Any?>, secondary as List<Any?>, tertiary as List<Any?>,
            hasHeader, last as PaddingValues, content as Function3<Any?, Any?, Any?, Unit>,
            composer, flags, defaults)
    }
}
