/*
 * A composable adapter that reads the screen's state holders and hands everything to
 * RouteDetailBottomSheet. It reads fractionState and selectedSection into plain values during
 * composition, so a change to either recomposes this call. It also turns sheetBorderRadius into a
 * remembered setter callback. Every other constructor value is passed through as it is.
 */
package app.route.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import androidx.compose.ui.unit.Dp
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import favorites.overview.StateSetterLambda
import java.time.LocalDateTime
import ui.component.ExpandableSheetState
import ui.component.FilterState
import ui.component.LabelProvider

/**
 * uiState is nullable and is forwarded without a check, so the sheet parameter it feeds must
 * accept null.
 */
class RouteDetailScreenContent(
  private val scheduleInfo: ScheduleInfo,
  private val routeTree: RouteTreeNode,
  private val sheetState: ExpandableSheetState,
  private val uiState: RouteDetailUiState?,
  private val flag: Boolean,
  private val text: String,
  private val labelProvider: LabelProvider,
  private val dateTime: LocalDateTime,
  private val itemState: ScheduleItemState,
  private val scheduleItem: ScheduleItem,
  private val listState: LazyListState,
  private val onPrimaryAction: () -> Unit,
  private val onItemSelected: (Service) -> Unit,
  private val offsetHandler: (Service, Int) -> Unit,
  private val tripleHandler: (List<Service>, Service, Int) -> Unit,
  private val quadHandler: (List<Service>, Service, Int, Int) -> Unit,
  private val textHandler: (Int, Int) -> Unit,
  private val onItemAction: (Int) -> Unit,
  private val onSecondaryAction: () -> Unit,
  private val onTertiaryAction: (FilterState) -> Unit,
  private val onFinalAction: () -> Unit,
  private val onAlertsClick: () -> Unit,
  private val fractionState: State<Float>,
  private val selectedSection: MutableState<Section?>,
  private val sheetBorderRadius: MutableState<Dp>
) {
  @Composable
  operator fun invoke() {
    // remember has no keys, so the first setter, bound to the first sheetBorderRadius instance, is
    // kept across recompositions. The cast is unchecked, so the setter must only store Dp values;
    // anything else fails with ClassCastException when sheetBorderRadius is read as Dp.
    @Suppress("UNCHECKED_CAST")
    val onSelection = remember { StateSetterLambda(sheetBorderRadius as MutableState<Any?>, 10) }
    // The remembered setter takes the sheet's corner radius in dp and writes it into
    // sheetBorderRadius. Other arguments pass through unchanged and must keep the sheet's parameter
    // order.
    RouteDetailBottomSheet (Modifier,scheduleInfo,routeTree,sheetState,uiState,flag,text,fractionState.value,labelProvider,dateTime,selectedSection.value,itemState,scheduleItem,listState,onSelection,onPrimaryAction,onItemSelected,offsetHandler,tripleHandler,quadHandler,textHandler,onItemAction,onSecondaryAction,onTertiaryAction,onFinalAction,onAlertsClick,)
  }
}
