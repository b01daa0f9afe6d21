/*
 * Bundles every argument of RouteResultScreenHeader into one object, so the header can be passed
 * around and drawn later by calling the instance inside composition. The constructor captures the
 * values once, and invoke forwards them unchanged, so each invocation renders with identical
 * arguments.
 */
package app.route.result

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.places.LocationSource
import app.route.state.RouteState
import app.route.state.SheetVisibility
import de.zenbetro.info.repositories.database.entity.locality.Place

/**
 * All fields are read-only. A change to any input, such as width or enabled, requires constructing
 * a new instance.
 */
class RouteResultContentLambda(
    private val modifier: Modifier,
    private val routeState: RouteState,
    private val displayMode: SheetVisibility,
    private val stationState: LocationSource,
    private val place: Place,
    private val originState: LocationSource,
    private val width: Float,
    private val height: Float,
    private val enabled: Boolean,
    private val onAction1: () -> Unit,
    private val onAction2: () -> Unit,
    private val onAction3: () -> Unit,
    private val onAction4: () -> Unit,
    private val onAction5: () -> Unit,
    private val onAction6: () -> Unit,
    private val onAction7: () -> Unit,
    private val onAction8: () -> Unit,
    private val onAction9: () -> Unit
) {
    @Composable operator fun invoke() {
        RouteResultScreenHeader(
            modifier = modifier,
            routeState = routeState,
            displayMode = displayMode,
            stationState = stationState,
            place = place,
            originState = originState,
            width = width,
            height = height,
            enabled = enabled,
            onAction1 = onAction1,
            onAction2 = onAction2,
            onAction3 = onAction3,
            onAction4 = onAction4,
            onAction5 = onAction5,
            onAction6 = onAction6,
            onAction7 = onAction7,
            onAction8 = onAction8,
            onAction9 = onAction9
        )
    }
}
