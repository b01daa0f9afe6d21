/*
 * Composable that hands every parameter, unchanged and under the same name, to
 * RouteDetailBottomSheetContent. It adds no state, layout or logic of its own. The callbacks are
 * typed loosely: content and footer take two Any? values, while onHeaderClick and onExpand take
 * one. onSectionClick gets only a section and its two times. onSectionLongClick also gets a
 * Boolean and an Int, and its type matches the callback that SectionClickHandler wraps.
 */
package app.route.detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.time.LocalDateTime
import ui.component.ExpandableSheetState
import ui.component.LabelProvider

@Composable
fun DetailContentWrapper(
    modifier: Modifier,
    scheduleInfo: ScheduleInfo?,
    sectionsState: RouteTreeNode?,
    time: LocalDateTime,
    section: Section?,
    listState: LazyListState,
    connectivity: ExpandableSheetState,
    analytics: RouteDetailUiState,
    favoritesState: LabelProvider,
    expanded: Boolean,
    padding: PaddingValues,
    onHeaderClick: (Any?) -> Unit,
    content: (Any?, Any?) -> Unit,
    onSectionClick :
    (Section, LocalDateTime,LocalDateTime) -> Unit,
    onSectionLongClick :
        (Section,LocalDateTime,LocalDateTime,  Boolean, Int) -> Unit,
    footer: (Any?, Any?) -> Unit,
    onExpand: (Any?) -> Unit,
    onBack: () -> Unit,
) {
    // Because nothing is changed here, any change to a parameter's type has to be made in both
    // signatures at the same time.
    RouteDetailBottomSheetContent(
        modifier = modifier,
        scheduleInfo = scheduleInfo,
        sectionsState = sectionsState,
        time = time,
        section = section,
        listState = listState,
        connectivity = connectivity,
        analytics = analytics,
        favoritesState = favoritesState,
        expanded = expanded,
        padding = padding,
        onHeaderClick = onHeaderClick,
        content = content,
        onSectionClick = onSectionClick,
        onSectionLongClick = onSectionLongClick,
        footer = footer,
        onExpand = onExpand,
        onBack = onBack
    )
}
