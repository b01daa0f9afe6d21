/*
 * Builds one favorite place row in a lazy list, wiring its top spacing and an analytics-tracked
 * click handler.
 */
package app.favorites

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.util.applyIf
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import ui.component.EmptySpecialFavorite

/** List item showing [place]; gets extra top padding when [precedingPlace] is set. */
@Composable
internal fun LazyItemScope.FavoritePlaceItem(
    precedingPlace: Place?,
    place: Place,
    analytics: AnalyticsViewModel,
    onPlaceClick: (Place) -> Unit,
) {
    // Top padding is added only after another place: 12 dp if that preceding place is missing a
    // coordinate, else 24 dp. A click logs a FavoriteTypeClick for the clicked place's type, then
    // passes this row's place to onPlaceClick.
    EmptySpecialFavorite(
        Modifier.padding(horizontal = 16.dp)
            .applyIf(precedingPlace != null) { PlaceStationFilter(0, precedingPlace).padding(this) },
        place,
        PlaceAnalyticsTracker(0, analytics, place, onPlaceClick),
    )
}
