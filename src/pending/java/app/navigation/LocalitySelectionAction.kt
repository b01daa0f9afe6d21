package app.navigation

import androidx.navigation.NavHostController
import app.compose.util.CallbackForwarder
import app.places.LocationSource
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.CoroutineScope

/**
 * Type 0 expects a Place and uses the current-location dialog variant; other types expect a
 * LocationSource.
 */
fun LocalitySelectionAction(
    navController: NavHostController,
    scope: CoroutineScope,
    type: Int
): (Any?, (Any?) -> Unit) -> Unit {
    // Both casts throw ClassCastException when the locality has another type, including null.
    return { locality, onContinueWithLocality ->
        if (type == 0) {
            showLocalityAttentionDialog(
                navController,
                scope,
                locationResultRoute = "favorite/overview",
                place = locality as Place,
                isCurrentLocationButton = true,
                onContinueWithLocality = CallbackForwarder(onContinueWithLocality, 19)
            )
        } else {
            // Names the back stack route that receives the chosen location; 5 and any unlisted
            // type target "station/search".
            val locationResultRoute = when (type) {
                1 -> "favorite/set/place"
                2 -> "home"
                3 -> "route/search"
                4 -> "route/via"
                else -> "station/search"
            }
            showLocalityAttentionDialogSimple(
                navController,
                scope,
                locationResultRoute = locationResultRoute,
                location = locality as LocationSource,
                onContinueWithLocality = onContinueWithLocality
            )
        }
    }
}
