/*
 * Draws a card that prompts the user to set a home or work favorite place. The card is a row with
 * an icon, the favorite's label and an underlined action link. Its background switches to the
 * highlighted color when isHighlighted is true, and a tap passes the place to onClick. The icon
 * and label come from the place's favoriteType. Any other type, OtherFavorite included, throws
 * IllegalArgumentException during composition, so callers may pass only home or work places.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.background
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.route.compose.HvvTheme
import app.compose.util.withSpSize as spSize
import app.modifier.clickable
import app.places.HomeFavorite
import app.places.WorkFavorite
import app.places.OtherFavorite

@Composable
fun EmptySpecialFavoriteContent(
    isHighlighted: Boolean,
    onClick: (Place) -> Unit,
    place: Place,
) {
    Row(
        modifier = Modifier
            .background(
                if (isHighlighted) {
                    HvvTheme.colors.highlightedCardBackground
                } else {
                    HvvTheme.colors.cardBackground
                }
            )
            .clickable(
                tag = "EmptySpecialFavorite.card",
                onClick = { onClick(place) },
            )
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The pair is destructured into a string and a drawable resource; for example,
        // WorkFavorite yields favorites_item_work with ic_work.
        val (textResId, iconResId) = when (place.favoriteType) {
            HomeFavorite -> R.string.favorites_item_home to R.drawable.ic_home
            WorkFavorite -> R.string.favorites_item_work to R.drawable.ic_work
            else -> throw IllegalArgumentException("$place is not a special favorite place")
        }

        // The icon has no content description, so only the label beside it carries meaning. It is
        // tinted with the card content color so it matches the text.
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier
                .spSize(16),
            colorFilter = ColorFilter.tint(HvvTheme.colors.cardContent),
        )

        // weight(1f) gives the label all leftover width, which pushes the action link to the row's
        // end. A long label is cut to one line with an ellipsis.
        Text(
            text = stringResource(textResId),
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, end = 8.dp),
            style = HvvTheme.typographies.itemTitle,
            color = HvvTheme.colors.cardContent,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The action link keeps its natural width and is also limited to one ellipsized line.
        Text(
            text = stringResource(R.string.favorites_set_special_favorite_place),
            textDecoration = TextDecoration.Underline,
            style = HvvTheme.typographies.actionLink,
            color = HvvTheme.colors.cardContent,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
