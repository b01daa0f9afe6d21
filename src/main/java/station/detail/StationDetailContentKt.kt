/*
 * Shows a station's detail map. The footpath is used only when the footpath state is a success.
 * The map's points, the last clicked camera event, the last long-pressed destination and the map
 * callback live in remembered Compose state. Map clicks write into that state, and that reruns the
 * point loader.
 */
package station.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.util.getStatusBarHeightDp
import app.compose.util.applyIfWithDefaults
import app.home.dashboard.LaunchAction
import app.map.ui.Map
import app.map.ui.MapState
import app.map.ui.NoOpMapCallback
import app.route.map.DestinationInfo
import app.route.map.MapCameraEvent
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.Coordinate
import ui.component.ExpandableSheetState

@Composable
fun StationDetailContent(
    modifier: Modifier = Modifier,
    station: Place,
    footpathState: FootpathState,
    bottomSheetState: ExpandableSheetState,
    bottomInset: Dp,
    sheetBottomInset: Dp
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        val coroutineScope = rememberCoroutineScope()
        val footpath = (footpathState as? FootpathSuccessState)?.footpath
        // Reset whenever the loaded footpath changes; filled by the loader below
        val places = remember(footpath) { mutableStateOf<List<Coordinate>?>(emptyList()) }

        val cameraPreview = remember { mutableStateOf<MapCameraEvent?>(null) }
        val currentDestination = remember { mutableStateOf<DestinationInfo?>(null) }

        // Starts as the no-op callback and is replaced by whatever MapState the map reports
        // through onAction; each replacement recomposes and passes the new value back to the map.
        var stateProxyListener by remember { mutableStateOf<MapState>(NoOpMapCallback.INSTANCE) }


        // A change to any key cancels the running load and starts a new one, while equal values
        // across recompositions keep the current load.
        LaunchedEffect(
            key1 = cameraPreview.value,
            key2 = currentDestination.value,
            key3 = footpath
        ) {
            // The loader fills the map's points and shows the footpath or the station on the map
            // that the latest camera event or destination belongs to.
            PlaceLocationLoader(footpath, station, places, cameraPreview, currentDestination).load()
        }

        // The map padding is 40 dp on each side, plus the status bar height on top and bottomInset
        // at the bottom; with a 24 dp status bar and 56 dp inset, that is 64 dp on top and 96 dp
        // at the bottom. The buttons sit 8 dp in, plus bottomInset below. The modifier condition
        // is true only while the sheet is not animating. The click callbacks cast their argument,
        // so a value of another type throws ClassCastException.
        Map(
            list = places.value.orEmpty(),
            mapState = stateProxyListener,
            paddingValues =
                PaddingValues(
                    start = 40.dp,
                    top = 40.dp + getStatusBarHeightDp(),
                    bottom = 40.dp + bottomInset,
                    end = 40.dp
                ),
            buttonPadding = PaddingValues(8.dp + 0.dp, 8.dp + 0.dp, 8.dp + 0.dp, 8.dp + bottomInset),
            modifier = Modifier.applyIfWithDefaults(!bottomSheetState.isAnimating).fillMaxSize(),
            onAction = { stateProxyListener = it },
            onMapClick = { cameraPreview.value = it as MapCameraEvent },
            onMapLongClick = { currentDestination.value = it as DestinationInfo }
        )
    }
}
