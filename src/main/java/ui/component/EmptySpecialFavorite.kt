package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.util.getContext
import app.route.compose.HvvTheme
import app.util.isTablet
import de.zenbetro.info.repositories.database.entity.locality.Place

/**
 * Placeholder card for a home or work favorite that is not set yet; a tap hands [place] to
 * [onSelect]. Ordinary Kotlin for the compiled-form EmptySpecialFavorite.java beside it.
 */
@Composable
fun EmptySpecialFavorite(
    modifier: Modifier = Modifier,
    place: Place,
    onSelect: (Place) -> Unit = PlaceNoOpAction,
) {
    // The device class is read on every composition and passed into the card content.
    val isTablet = isTablet(getContext())
    ThemedCard.Card(
        modifier = modifier,
        backgroundColor = HvvTheme.colors.surface,
        shape = HvvTheme.shapes.favorites,
        selected = false,
    ) {
        EmptySpecialFavoriteContent(isTablet, onSelect, place)
    }
}
