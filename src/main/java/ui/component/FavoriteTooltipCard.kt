/*
 * Shows a favourite suggestion as a bordered card: a close icon pinned to the top end, over a
 * centred column with the place's name, an explanation chosen by place type and an underlined text
 * button. The close icon and the button both hand the same FavoriteTooltip back, so the caller
 * decides what dismissing and saving do; the default lambdas are named for ignoring it. Colours,
 * text styles and the button shape come from the support composition locals, while only the border
 * colour is read from HvvTheme.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.color.highEmphasis
import app.modifier.clickable
import app.places.StationPlaceType
import app.route.compose.HvvTheme
import app.route.compose.LocalColors as SupportColors
import app.route.compose.LocalShapes as SupportShapes
import app.route.compose.LocalTypography as SupportTypographies
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip

/**
 * Suggests saving a place the user often looks up as a favourite: the place's name and why (a
 * station's departures, any other place's quicker finding), a button that saves it ([onAction])
 * and a close icon ([onDismiss]); both hand over the tooltip. Framed like [ReleaseNotesTooltip].
 */
@Composable
fun FavoriteTooltip(
    modifier: Modifier = Modifier,
    favoriteTooltip: FavoriteTooltip,
    onAction: (FavoriteTooltip) -> Unit = FavoriteTooltipIgnoreLambda,
    onDismiss: (FavoriteTooltip) -> Unit = FavoriteTooltipIgnoreLambda,
) {
    val place = favoriteTooltip.place
    // A 4 dp border is drawn on a 14 dp rounded outline, then 4 dp of padding sets the
    // square-cornered card inside it, so the frame stays visible around the card.
    ThemedCard(
        modifier = modifier
            .fillMaxWidth()
            .border(width = 4.dp, color = HvvTheme.colors.tooltipBorder, shape = RoundedCornerShape(size = 14.dp))
            .padding(all = 4.dp),
        shape = RoundedCornerShape(size = 0.dp),
        selected = false
    ) {
        // The Box lets the close icon sit on top of the column's top end corner. The column spans
        // the full width, and the name's 32 dp side padding matches the 32 dp icon, so the name
        // stays clear of it.
        Box {
            // Modifier order matters here: size first, then a circular clip so the click ripple is
            // round, then the click, then 8 dp of inner padding. The result is a 16 dp glyph
            // inside a 32 dp touch target.
            Image(
                painter = painterResource(id = R.drawable.ic_close_big),
                colorFilter = ColorFilter.tint(SupportColors.current.foreground.highEmphasis()),
                contentDescription = stringResource(id = R.string.a11y_dismiss_tooltip),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(32.dp)
                    .clip(CircleShape)
                    .clickable("FavoriteTooltip.close") { onDismiss(favoriteTooltip) }
                    .padding(8.dp)
            )
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)
            ) {
                // If the place has no name, the title line is left out and the description starts
                // the column.
                place.name?.let { name ->
                    Text(
                        color = SupportColors.current.foreground.highEmphasis(),
                        style = SupportTypographies.current.title,
                        text = name,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(horizontal = 32.dp).padding(top = 8.dp)
                    )
                }
                // The text is picked by checking whether placeType is a StationPlaceType: a
                // station gets the station description, and every other place type gets the other
                // one.
                Text(
                    color = SupportColors.current.foreground.highEmphasis(),
                    style = SupportTypographies.current.body,
                    text = stringResource(
                        if (place.placeType is StationPlaceType) R.string.tooltip_favorite_description_station
                        else R.string.tooltip_favorite_description_other
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = 24.dp).padding(top = 8.dp)
                )
                // The button passes the whole tooltip to onAction, not just the place, so the
                // caller can tell which suggestion was accepted.
                TextButton(
                    colors = SupportColors.current.textButtonColors,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    shape = SupportShapes.current.button,
                    onClick = { onAction(favoriteTooltip) },
                    modifier = Modifier.padding(top = 8.dp)
                ) {
                    // The label is underlined so it reads like a link on top of the text button's
                    // own colours.
                    Text(
                        text = stringResource(R.string.tooltip_favorite_action),
                        style = SupportTypographies.current.button,
                        textDecoration = TextDecoration.Underline,
                    )
                }
            }
        }
    }
}
