/*
 * Builds a callback for screens that pick a locality; the locality and continuation arrive as
 * unchecked generics and are cast when the callback runs. Type 0 passes a Place to the locality
 * attention dialog with the favorite overview as result route and a wrapped continuation. Other
 * types pass a LocationSource with a result route chosen by type.
 */
package app.navigation

import androidx.navigation.NavHostController
import app.compose.util.CallbackForwarder
import app.places.LocationSource
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
fun <L, C> LocalitySelectionAction(
    navController: NavHostController,
    scope: CoroutineScope,
    type: Int
): (L, C) -> Unit {
    // Both casts throw ClassCastException when the locality has another type, including null; the
    // continuation is the screen's (locality) -> Unit.
    return { locality, onContinue ->
        val onContinueWithLocality = onContinue as (Any?) -> Unit
        if (type == 0) {
            showLocalityAttentionDialog(
                navController,
                scope,
                "favorite/overview",
                locality as Place,
                true,
                CallbackForwarder(onContinueWithLocality, 19)
            )
        } else {
            // Example: type 3 yields "route/search"; a negative type or any type above 4 falls to
            // "station/search".
            val locationResultRoute = when (type) {
                1 -> "favorite/set/place"
                2 -> "home"
                3 -> "route/search"
                4 -> "route/via"
                else -> "station/search"
            }
            showLocalityAttentionDialog(
                navController,
                scope,
                locationResultRoute,
                locality as LocationSource,
                onContinue = onContinueWithLocality
            )
        }
    }
}
