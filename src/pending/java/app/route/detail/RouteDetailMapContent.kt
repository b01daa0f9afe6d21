package app.route.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo

/**
 * The map above the route detail's sheet: the schedule's route drawn by the route map plugin (once
 * the style hands it over), the camera fitted to the sections' paths above the sheet's height
 * [maxSheetHeight], and a close button that runs [onBack].
 */
internal class RouteDetailMapContent(
    private val scheduleInfo: ScheduleInfo,
    private val onBack: () -> Unit,
    private val maxSheetHeight: State<Dp>,
) {
    @Composable
    operator fun invoke() {
        // The route map plugin, handed over when the map's style has loaded.
        val plugin = remember { mutableStateOf<MapMoveEvent?>(null) }
        val points = remember(scheduleInfo) {
            scheduleInfo.schedule.sections.flatMap { section -> section.path.map { Point.fromLngLat(it.lng, it.lat) } }
        }
        Box(Modifier.fillMaxSize()) {
            MapboxMap(
                modifier = Modifier.fillMaxSize(),
                isDarkTheme = HvvTheme.isInDarkMode,
                layers = points,
                contentPadding = PaddingValues(start = 40.dp, top = 40.dp, end = 40.dp, bottom = maxSheetHeight.value + 40.dp),
                onCameraMove = { plugin.value = it },
            )
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.a11y_close),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .statusBarsPadding()
                    .padding(16.dp)
                    .background(HvvTheme.colors.surface, CircleShape)
                    .clickable("RouteDetailMap.close", onClick = onBack)
                    .padding(8.dp)
                    .size(24.dp),
                colorFilter = ColorFilter.tint(HvvTheme.colors.onSurface),
            )
        }
        // Drawn again for a new schedule or once the plugin is there.
        LaunchedEffect(scheduleInfo, plugin.value) { ScheduleSelectionAction(scheduleInfo, plugin) }
    }
}
