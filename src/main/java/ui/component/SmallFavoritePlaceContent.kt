/*
 * Renders a favorite place as a small clickable card. A tap calls onPrimaryAction with the place,
 * and a long press calls onSecondaryAction. The card's title and optional icon depend on the
 * place's favorite type. Home and work favorites show a fixed localized label with a matching
 * icon. Every other place shows a name and no icon. The title may use two lines only when no icon
 * sits below it.
 */
package ui.component

import app.route.compose.HvvTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.modifier.background
import app.theme.toContentColor
import app.compose.util.withSpSize
import app.places.HomeFavorite
import app.places.WorkFavorite
import app.places.StationPlaceType

@Composable
fun SmallFavoritePlaceContent(
    onPrimaryAction: (Place) -> Unit,
    place: Place,
    onSecondaryAction: (Place) -> Unit
) {
    // This is a minimum height, so a two-line title can make the card taller.
    val cardHeight = 58.dp

    Column(
        modifier = Modifier
            .defaultMinSize(minHeight = cardHeight)
            .background(
                backgroundColor = HvvTheme.colors.favoriteCardBackground,
                onClickLabel = "SmallFavoritePlace.card",
                onClick = { onPrimaryAction(place) },
                onLongClick = { onSecondaryAction(place) }
            )
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Yields a pair of title text, which may be null, and a drawable resource id, which is
        // null for every case except home and work.
        val fragmentComputedList = when (place.favoriteType) {
            is HomeFavorite -> {
                Pair(stringResource(R.string.favorites_item_home), R.drawable.ic_home)
            }
            is WorkFavorite -> {
                Pair(stringResource(R.string.favorites_item_work), R.drawable.ic_work)
            }
            else -> {
                val isStation = place.placeType is StationPlaceType
                val name = place.name
                // For a station whose favorite name is flagged redundant, the station's own name
                // is shown and favoriteName is ignored.
                if (isStation && place.isFavoriteNameRedundant) {
                    Pair(name, null)
                } else {
                    val favoriteName = place.favoriteName
                    if (isStation) {
                        // A station without a favorite name falls back to its plain name.
                        Pair(favoriteName ?: name, null)
                    } else {
                        // A non-station place without a favorite name falls back to fullName
                        // instead, so a place with a null favoriteName shows its full name.
                        Pair(favoriteName ?: place.fullName, null)
                    }
                }
            }
        }
        val textToDraw = fragmentComputedList.first
        val iconResToDraw = fragmentComputedList.second
        // A null title is drawn as empty text. With an icon the title is limited to one line, and
        // without one to two lines. Overflow ends in an ellipsis in both cases.
        Text(
            text = textToDraw ?: "",
            color = HvvTheme.colors.favoriteCardContent.toContentColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = if (iconResToDraw != null) 1 else 2,
            style = HvvTheme.typographies.cardTitle.copy(lineBreak = LineBreak.Heading),
        )
        // The icon sits 6dp below the title and uses the same tinted content color as the text.
        if (iconResToDraw != null) {
            Image(
                painter = painterResource(iconResToDraw),
                modifier = Modifier
                    .padding(top = 6.dp)
                    .withSpSize(16),
                colorFilter = ColorFilter.tint(HvvTheme.colors.favoriteCardContent.toContentColor()),
                contentDescription = null
            )
        }
    }
}
