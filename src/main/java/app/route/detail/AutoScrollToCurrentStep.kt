package app.route.detail

import androidx.compose.runtime.MutableState
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import de.zenbetro.info.navigation.argument.RouteDetailArgument
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.component.ExpandableSheetState

/**
 * A connection opened at its current step (a bookmark's link, [RouteDetailArgument.scrollToCurrentStep])
 * shows its steps while it runs: the sheet expands once, and [scrolled] keeps it from doing so
 * again after recreation. The step list itself scrolls to the time the screen hands it.
 */
fun AutoScrollToCurrentStep(
    info: ScheduleInfo,
    viewModel: RouteDetailViewModel,
    argument: RouteDetailArgument,
    coroutineScope: CoroutineScope,
    scrolled: MutableState<Boolean>,
    state: ExpandableSheetState,
) {
    if (!argument.scrollToCurrentStep || scrolled.value) return
    val now = viewModel.ntpTimeRepository.toLocalDateTime()
    if (now < info.schedule.startTime || now > info.schedule.destTime) return
    scrolled.value = true
    coroutineScope.launch { state.expand() }
}
