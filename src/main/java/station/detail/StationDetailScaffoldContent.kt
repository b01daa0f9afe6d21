/*
 * Fills the collapsible scaffold's content slot with StationDetailBottomSheetContent. It reads the
 * shared sheet-visible flag and adjusts the modifier while the sheet is animating. It wraps the
 * three-argument content callback in a remembered lambda, then passes the departure state, refresh
 * data, list state, sheet state and padding through. Callbacks are passed by position: header
 * becomes onDismiss, the wrapped content becomes onRefresh, footer becomes onItemContent and
 * onRetry becomes onSize.
 */
package station.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.util.applyIfWithDefaults
import ui.component.ExpandableSheetState as BottomSheetState2
import ui.component.CollapsableHeaderValues

internal class StationDetailScaffoldContent(
	private val viewModel: BottomSheetState2,
	private val detailState: DeparturesState,
	private val scrollState: DetailData,
	private val header: (Any?) -> Unit,
	private val content: (Any?, Any?, Any?) -> Unit,
	private val footer: (Any?) -> Unit,
	private val onRetry: () -> Unit,
	private val sheetVisible: MutableState<Boolean>
) {

	@Composable
	operator fun BoxScope.invoke(
		contentModifier: Modifier,
		lazyListState: LazyListState,
		contentPadding: PaddingValues,
		headerValues: CollapsableHeaderValues,
	) {
		// Reading the value during composition makes this content recompose when the flag changes.
		val sheetVisible = sheetVisible.value
		// While the sheet is animating, its content is hidden from accessibility services.
		val m = contentModifier.applyIfWithDefaults(viewModel.isAnimating)
		// Keyed on content, so the wrapper stays the same across recompositions until content
		// changes.
		val onContent = remember(content) {
			{ first: Any?, second: Any?, third: Any? -> content(first, second, third) }
		}
		// Function parameter types are erased, so this unchecked cast succeeds for any lambda. It
		// only retypes onContent to the announcements, lines and flag signature that the sheet
		// content expects.
		@Suppress("UNCHECKED_CAST")
		StationDetailBottomSheetContent(
			modifier = m,
			state = detailState,
			refreshState = scrollState,
			lazyListState = lazyListState,
			bottomSheetState = viewModel,
			visible = sheetVisible,
			contentPadding = contentPadding,
			onDismiss = header,
			onRefresh = onContent as (List<de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo>, List<app.parcel.Line>, Boolean) -> Unit,
			onItemContent = footer,
			onSize = onRetry
		)
	}
}
