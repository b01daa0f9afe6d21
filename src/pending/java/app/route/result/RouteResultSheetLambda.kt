/*
 * Captures the state objects, display flags, date and time bounds and callbacks for the route
 * result bottom sheet. On invoke it hands each one to BottomSheetContent unchanged, under the same
 * parameter name. It remembers nothing, branches on nothing and reads no state, so the sheet's
 * content and behaviour come entirely from the captured values and BottomSheetContent. Compared
 * with RouteResultScreenLambda, it also carries the modal sheet state, two id sets, three show
 * flags, a date-change callback and separate date-time confirm and reset callbacks. It has no
 * isRefreshing flag.
 */
package app.route.result

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import app.model.ResultSection
import app.route.state.ResultContentState
import app.route.state.SheetVisibility
import de.zenbetro.info.repositories.database.entity.locality.Place
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The opt-ins cover the experimental material and foundation APIs reached through the modal sheet
 * state and the anchored drag state.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
internal class RouteResultSheetLambda(
  private val modalSheetState: ModalBottomSheetState,
  private val listState: LazyListState,
  private val dragState: AnchoredDraggableState<QueryType>,
  private val uiState: RouteResultState,
  private val selectedDateTime: LocalDateTime?,
  private val contentState: ResultContentState,
  private val sheetState: SheetVisibility,
  private val headerContent: ResultSection,
  private val headerPlace: Place?,
  private val footerContent: ResultSection,
  private val departureTime: LocalDateTime?,
  private val primaryIds: Set<String>,
  private val secondaryIds: Set<String>,
  private val showFilters: Boolean,
  private val showSort: Boolean,
  private val showMap: Boolean,
  private val fromDate: LocalDate,
  private val toDate: LocalDate,
  private val fromTime: LocalDateTime,
  private val toTime: LocalDateTime,
  private val onRefresh: () -> Unit,
  private val topBarContent: @Composable () -> Unit,
  private val bottomBarContent: @Composable () -> Unit,
  private val onItemClick: () -> Unit,
  private val onDetailClick: () -> Unit,
  private val onMenuClick: () -> Unit,
  private val onSelectId: (String) -> Unit,
  private val onFilterClick: () -> Unit,
  private val onToggle: (String) -> Unit,
  private val onNavigate: (String) -> Unit,
  private val onSortClick: () -> Unit,
  private val onShareClick: () -> Unit,
  private val onSaveClick: () -> Unit,
  private val onPlaceChange: (Place?) -> Unit,
  private val onDateChange: (LocalDate?) -> Unit,
  private val onDeleteClick: () -> Unit,
  private val onRetryClick: () -> Unit,
  private val itemContent: @Composable LazyItemScope.(Schedule) -> Unit,
  private val itemHeader: @Composable LazyItemScope.() -> Unit,
  private val itemFooter: @Composable LazyItemScope.() -> Unit,
  private val onDismiss: () -> Unit,
  private val onConfirm: () -> Unit,
  private val onCancel: () -> Unit,
  private val onReset: () -> Unit,
  private val onDateTimeConfirm: () -> Unit,
  private val onDateTimeReset: () -> Unit,
) {

  // Must run in composition. The values are fixed at construction, so a changed selection, date
  // bound or show flag takes effect only when a new instance is built and invoked.
  @Composable
  operator fun invoke() {
    // Every argument is named. Many share a type, such as primaryIds and secondaryIds, fromDate
    // and toDate, or onConfirm and onCancel. Swapping one pair in the constructor or in this call
    // would still compile but change behaviour, so names must match on both sides.
    BottomSheetContent(
      modalSheetState = modalSheetState,
      listState = listState,
      dragState = dragState,
      uiState = uiState,
      selectedDateTime = selectedDateTime,
      contentState = contentState,
      sheetState = sheetState,
      headerContent = headerContent,
      headerPlace = headerPlace,
      footerContent = footerContent,
      departureTime = departureTime,
      primaryIds = primaryIds,
      secondaryIds = secondaryIds,
      showFilters = showFilters,
      showSort = showSort,
      showMap = showMap,
      fromDate = fromDate,
      toDate = toDate,
      fromTime = fromTime,
      toTime = toTime,
      onRefresh = onRefresh,
      topBarContent = topBarContent,
      bottomBarContent = bottomBarContent,
      onItemClick = onItemClick,
      onDetailClick = onDetailClick,
      onMenuClick = onMenuClick,
      onSelectId = onSelectId,
      onFilterClick = onFilterClick,
      onToggle = onToggle,
      onNavigate = onNavigate,
      onSortClick = onSortClick,
      onShareClick = onShareClick,
      onSaveClick = onSaveClick,
      onPlaceChange = onPlaceChange,
      onDateChange = onDateChange,
      onDeleteClick = onDeleteClick,
      onRetryClick = onRetryClick,
      itemContent = itemContent,
      itemHeader = itemHeader,
      itemFooter = itemFooter,
      onDismiss = onDismiss,
      onConfirm = onConfirm,
      onCancel = onCancel,
      onReset = onReset,
      onDateTimeConfirm = onDateTimeConfirm,
      onDateTimeReset = onDateTimeReset
    )
  }
}
