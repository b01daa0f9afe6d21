/*
 * Connects a collapsible header scope to the station Header composable. After each composition it
 * copies the scope's expanded flag into a MutableState shared with the caller. It builds a
 * full-width modifier whose shadow follows collapseOffset, and a motion progress that is the
 * inverse of the scope's collapse progress. Place, departure state, sheet state, header height and
 * callbacks then go to Header.
 */
package station.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp
import de.zenbetro.info.repositories.database.entity.locality.Place
import ui.component.ExpandableSheetState as BottomSheetState2
import ui.component.CollapsableHeaderScope
import ui.component.MotionProgressState

internal class StationDetailHeaderScaffold(
	private val place: Place,
	private val detailState: DeparturesState,
	private val viewModel: BottomSheetState2,
	private val headerHeight: Float,
	private val onHeaderClick: (Any?, Any?) -> Unit,
	private val onRefresh: (Any?, Any?) -> Unit,
	private val onLineSelect: (Any?, Any?) -> Unit,
	private val expandedState: MutableState<Boolean>,
	private val collapseOffset: State<Dp>
) {

	@Composable
	operator fun CollapsableHeaderScope.invoke(headerModifier: Modifier) {
		// Mirror the header scope's state into the shared state after each composition
		SideEffect {
			expandedState.value = isExpanded
		}
		// Reading collapseOffset.value here makes the header recompose whenever the offset
		// changes.
		val modifier = headerModifier.fillMaxWidth().shadow(collapseOffset.value)
		// Keyed on onRefresh, so Header gets the same lambda across recompositions until onRefresh
		// itself changes.
		val refresh = remember(onRefresh) {
			{ first: Any?, second: Any? -> onRefresh(first, second) }
		}
		// The header's motion follows the scope: its progress is the expand fraction.
		val motionProgress = MotionProgressState(isExpanded).apply { progressState.floatValue = 1f - collapseProgress }
		// A collapseProgress of 0.25 gives a progress of 0.75. Callbacks are passed by position:
		// onHeaderClick goes to onAnnouncementClick, the remembered refresh to onListsClick, and
		// onLineSelect to onFlagClick.
		Header(
			motionProgress = motionProgress,
			modifier = modifier,
			place = place,
			state = detailState,
			bottomSheetState = viewModel,
			peekHeight = this@StationDetailHeaderScaffold.headerHeight,
			onAnnouncementClick = onHeaderClick,
			onListsClick = refresh,
			onFlagClick = onLineSelect
		)
	}
}
