package app.favorites

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.zenbetro.info.repositories.database.entity.locality.Place

/** List item with the places section; pushed down 24 dp when [precedingPlace] is set. */
@Composable
internal fun LazyItemScope.PlaceSpacerItem(precedingPlace: Place?) {
    // The first item gets no top padding; 24 dp separates the section from a preceding place.
    FavoritePlacesSection(Modifier.padding(top = (if (precedingPlace != null) 24 else 0).dp))
}
