/*
 * Holds every value and callback a route detail bottom sheet needs and, when invoked during
 * composition, passes them to RouteDetailBottomSheet in the same order. It takes plain values
 * rather than state holders, so fraction and section are fixed when the wrapper is built. To show
 * new values, the caller must build a new wrapper.
 */
package app.route.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.time.LocalDateTime
import ui.component.ExpandableSheetState
import ui.component.LabelProvider

class RouteDetailContentWrapper(
  private val modifier: Modifier,
  private val scheduleInfo: ScheduleInfo,
  private val routeTree: RouteTreeNode,
  private val sheetState: ExpandableSheetState,
  private val uiState: RouteDetailUiState,
  private val flag: Boolean,
  private val text: String,
  private val fraction: Float,
  private val labelProvider: LabelProvider,
  private val dateTime: LocalDateTime,
  private val section: Section?,
  private val itemState: ScheduleItemState,
  private val scheduleItem: ScheduleItem,
  private val listState: LazyListState,
  private val onTimeSelected: (LocalDateTime) -> Unit,
  private val onPrimaryAction: () -> Unit,
  private val onItemSelected: (Any) -> Unit,
  private val offsetHandler: (Any, Offset) -> Unit,
  private val tripleHandler: (Any, Any, Any) -> Unit,
  private val quadHandler: (Any, Any, Any, Any) -> Unit,
  private val textHandler: (String, Int) -> Unit,
  private val onItemAction: (Any) -> Unit,
  private val onSecondaryAction: () -> Unit,
  private val onTertiaryAction: () -> Unit,
  private val onFinalAction: () -> Unit
) {
  @Composable
  operator fun invoke() {
    // The call is positional, so the argument order must match RouteDetailBottomSheet's parameter
    // order exactly. Four neighbouring actions are all () -> Unit, and swapping any of them would
    // still compile.
    RouteDetailBottomSheet (modifier,scheduleInfo,routeTree,sheetState,uiState,flag,text,fraction,labelProvider,dateTime,section,itemState,scheduleItem,listState,onTimeSelected,onPrimaryAction,onItemSelected,offsetHandler,tripleHandler,quadHandler,textHandler,onItemAction,onSecondaryAction,onTertiaryAction,onFinalAction,)
  }
}
