package app.route.detail

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.map.ui.MapboxMap
import app.modifier.clickable
import app.route.compose.HvvTheme
import app.route.map.MapMoveEvent
import com.mapbox.geojson.Point
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.component.ExpandableSheetState

/**
 * The map above the route detail's sheet: the schedule's route drawn by the route map plugin (once
 * the style hands it over), the camera fitted above the sheet's height [maxSheetHeight] and its
 * rounded top corners [sheetBorderRadius] to the sections of the chosen [services] (the whole route
 * while none is chosen), a close button that runs [onBack] and, below it, the banner of the
 * connection's [routeChange] (hidden while a dialog is visible, [dialogVisible]): tapping it hands
 * the changed section's index to [onRouteChange], its close button puts it away. A tap on the map
 * brings an expanded [sheetState] back to half its height (in [coroutineScope]) and otherwise
 * dismisses the chosen sections ([onDismiss]).
 */
internal class RouteDetailMapContent(
    private val scheduleInfo: ScheduleInfo,
    private val sheetState: ExpandableSheetState,
    private val services: List<Service>,
    private val routeChange: RouteChange?,
    private val onRouteChange: (Int) -> Unit,
    private val onBack: () -> Unit,
    private val onDismiss: () -> Unit,
    private val maxSheetHeight: State<Dp>,
    private val sheetBorderRadius: MutableState<Dp>,
    private val coroutineScope: CoroutineScope,
    private val dialogVisible: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // The route map plugin, handed over when the map's style has loaded.
        val plugin = remember { mutableStateOf<MapMoveEvent?>(null) }
        val points = remember(scheduleInfo, services) {
            val sections = scheduleInfo.schedule.sections
            val chosen = sections.filter { it.line in services }.ifEmpty { sections }
            chosen.flatMap { section -> section.path.map { Point.fromLngLat(it.lng, it.lat) } }
        }
        // A banner put away stays away until the connection reports another change.
        var bannerClosed by remember(routeChange) { mutableStateOf(false) }
        Box(Modifier.fillMaxSize()) {
            MapboxMap(
                modifier = Modifier.fillMaxSize(),
                isDarkTheme = HvvTheme.isInDarkMode,
                layers = points,
                contentPadding = PaddingValues(
                    start = 40.dp,
                    top = 40.dp,
                    end = 40.dp,
                    // none before the sheet is laid out (its offset is NaN then)
                    bottom = (maxSheetHeight.value + sheetBorderRadius.value + 40.dp).takeIf { it.value >= 0f } ?: 0.dp,
                ),
                onRetry = {
                    if (sheetState.isExpanded) coroutineScope.launch { sheetState.halfExpand() } else onDismiss()
                },
                onCameraMove = { plugin.value = it },
            )
            Column(Modifier.align(Alignment.TopStart).statusBarsPadding()) {
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.a11y_close),
                    modifier = Modifier
                        .padding(16.dp)
                        .background(HvvTheme.colors.surface, CircleShape)
                        .clickable("RouteDetailMap.close", onClick = onBack)
                        .padding(8.dp)
                        .size(24.dp),
                    colorFilter = ColorFilter.tint(HvvTheme.colors.onSurface),
                )
                val banner = remember(scheduleInfo, onRouteChange, routeChange) {
                    RouteDetailAnimatedContent(
                        onFirstAction = { change -> onRouteChange(scheduleInfo.schedule.sections.indexOf(change.section)) },
                        onSecondAction = { bannerClosed = true },
                    )
                }
                AnimatedContent(targetState = routeChange.takeUnless { bannerClosed || dialogVisible.value }) { change ->
                    with(banner) { Content(change) }
                }
            }
        }
        // Drawn again for a new schedule or once the plugin is there.
        LaunchedEffect(scheduleInfo, plugin.value) { ScheduleSelectionAction(scheduleInfo, plugin) }
    }
}
