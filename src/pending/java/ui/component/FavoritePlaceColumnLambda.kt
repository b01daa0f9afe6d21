/*
 * Lays out sixteen fixed favourite places in one scrolling Column, each built with createPlace and
 * shown by FavoritePlace. The entries form four groups of four: stations without a subtype,
 * stations with a home or work subtype, addresses, and points of interest. Within each group the
 * inputs vary along two axes, Hamburg versus Köln and a department equal to the location versus
 * "Sport", so every pairing of city and department appears once per group.
 */
package ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.places.AddressType
import app.places.HomeFavorite
import app.places.PoiLocationType
import app.places.StationPlaceType
import app.places.WorkFavorite

internal object FavoritePlaceColumnLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A plain Column inside verticalScroll composes all sixteen entries at once rather than
        // lazily; rememberScrollState keeps the scroll offset across recompositions.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.verticalScroll(rememberScrollState()),
        ) {
            // No items argument here, so the eight station entries use createPlace's default for
            // it, unlike the address and point-of-interest entries below.
            FavoritePlace(place = createPlace(
                name = "Altona",
                city = "Hamburg",
                department = "Altona",
                location = "Altona",
                type = StationPlaceType,
            ))
            FavoritePlace(place = createPlace(
                name = "Altona",
                city = "Hamburg",
                department = "Sport",
                location = "Altona",
                type = StationPlaceType,
            ))
            // For Köln the city also appears in the department and location text, while Hamburg
            // entries give the bare name.
            FavoritePlace(place = createPlace(
                name = "Hauptbahnhof",
                city = "Köln",
                department = "Hauptbahnhof, Köln",
                location = "Hauptbahnhof, Köln",
                type = StationPlaceType,
            ))
            FavoritePlace(place = createPlace(
                name = "Hauptbahnhof",
                city = "Köln",
                department = "Sport",
                location = "Hauptbahnhof, Köln",
                type = StationPlaceType,
            ))
            // Same inputs as the first four entries with a subtype added: home goes with the
            // department-equals-location variants and work with the Sport ones.
            FavoritePlace(place = createPlace(
                name = "Altona",
                city = "Hamburg",
                department = "Altona",
                location = "Altona",
                type = StationPlaceType,
                subType = HomeFavorite,
            ))
            FavoritePlace(place = createPlace(
                name = "Altona",
                city = "Hamburg",
                department = "Sport",
                location = "Altona",
                type = StationPlaceType,
                subType = WorkFavorite,
            ))
            FavoritePlace(place = createPlace(
                name = "Hauptbahnhof",
                city = "Köln",
                department = "Hauptbahnhof, Köln",
                location = "Hauptbahnhof, Köln",
                type = StationPlaceType,
                subType = HomeFavorite,
            ))
            FavoritePlace(place = createPlace(
                name = "Hauptbahnhof",
                city = "Köln",
                department = "Sport",
                location = "Hauptbahnhof, Köln",
                type = StationPlaceType,
                subType = WorkFavorite,
            ))
            // Address entries pass an explicit empty items list and use the same name, "Lange
            // Straße 2", for both cities; only city, department and location change.
            FavoritePlace(place = createPlace(
                name = "Lange Straße 2",
                city = "Hamburg",
                department = "Lange Straße 2",
                location = "Lange Straße 2",
                items = emptyList(),
                type = AddressType,
            ))
            FavoritePlace(place = createPlace(
                name = "Lange Straße 2",
                city = "Köln",
                department = "Lange Straße 2, Köln",
                location = "Lange Straße 2, Köln",
                items = emptyList(),
                type = AddressType,
            ))
            // Department "Sport" differs from the location here, unlike the two entries just above
            // where both match.
            FavoritePlace(place = createPlace(
                name = "Lange Straße 2",
                city = "Hamburg",
                department = "Sport",
                location = "Lange Straße 2",
                items = emptyList(),
                type = AddressType,
            ))
            FavoritePlace(place = createPlace(
                name = "Lange Straße 2",
                city = "Köln",
                department = "Sport",
                location = "Lange Straße 2, Köln",
                items = emptyList(),
                type = AddressType,
            ))
            // The point-of-interest group repeats the four address inputs exactly, with only the
            // type switched to PoiLocationType, so type is the one input separating the two
            // groups.
            FavoritePlace(place = createPlace(
                name = "Lange Straße 2",
                city = "Hamburg",
                department = "Lange Straße 2",
                location = "Lange Straße 2",
                items = emptyList(),
                type = PoiLocationType,
            ))
            FavoritePlace(place = createPlace(
                name = "Lange Straße 2",
                city = "Köln",
                department = "Lange Straße 2, Köln",
                location = "Lange Straße 2, Köln",
                items = emptyList(),
                type = PoiLocationType,
            ))
            FavoritePlace(place = createPlace(
                name = "Lange Straße 2",
                city = "Hamburg",
                department = "Sport",
                location = "Lange Straße 2",
                items = emptyList(),
                type = PoiLocationType,
            ))
            FavoritePlace(place = createPlace(
                name = "Lange Straße 2",
                city = "Köln",
                department = "Sport",
                location = "Lange Straße 2, Köln",
                items = emptyList(),
                type = PoiLocationType,
            ))
        }
    }
}
