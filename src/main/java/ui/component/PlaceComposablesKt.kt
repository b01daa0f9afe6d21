/*
 * Composables that draw a Place as a list row. PlaceIcon picks the image and its accessibility
 * text, PlaceDescription stacks the name above the city, and UseIcon adds a round tappable button
 * for addresses. PlaceItem puts the icon, the description and an optional use button in a
 * ThemedCard with tap and long tap handlers, while FavoritePlace shows only the icon and the
 * description, without a card. Every callback receives the same Place the row was built from, and
 * colours and typography come from HvvTheme.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.color.highEmphasis
import app.color.mediumEmphasis
import app.common.util.getContext
import app.compose.util.withSpSize
import app.helpers.coilImagePainter
import app.hvv.common.getPlaceTypeDescription
import app.hvv.common.getPlaceTypeIcon
import app.modifier.clickable as clickableWithTag
import app.places.AddressType
import app.places.CoordinateLocationType
import app.places.CurrentLocationType
import app.places.PoiLocationType
import app.places.StationPlaceType
import app.route.compose.HvvTheme
import app.util.formatLocalizedName
import app.compose.util.spToDp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.locality.Place

/**
 * The row handles tap and long tap, while the use button has its own click target. Because
 * showEdit gates the call, enabled is always true inside UseIcon here, so only the place type
 * decides whether the button appears.
 */
@Composable
fun PlaceItem(
    modifier: Modifier = Modifier,
    place: Place,
    showEdit: Boolean,
    onLongTap: (Place) -> Unit = {},
    onTap: (Place) -> Unit = {},
    onEdit: (Place) -> Unit = {},
) {
    ThemedCard(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithTag(
                    "PlaceItem.tap",
                    onLongClick = { onLongTap.invoke(place) },
                    onClick = { onTap.invoke(place) }
                )
                .padding(
                    start = 10.dp,
                    top = spToDp(6.sp),
                    end = 10.dp,
                    bottom = spToDp(6.sp)
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            PlaceIcon(place = place)
            // Weight 1f gives the description all the width left after the icon and the button,
            // which keeps the button at the row's end.
            PlaceDescription(modifier = Modifier.weight(1f), place = place)
            if (showEdit) {
                UseIcon(
                    place = place,
                    enabled = showEdit,
                    onSelect = onEdit
                )
            }
        }
    }
}

/**
 * A favourite place as a list row: its icon beside its name and city. A tap hands the place to
 * [onClick], a long tap to [onLongClick].
 */
@Composable
fun FavoritePlace(
    modifier: Modifier = Modifier,
    place: Place,
    onClick: (Place) -> Unit = {},
    onLongClick: (Place) -> Unit = {},
) {
    // Unlike PlaceItem, the caller's modifier goes on the row itself rather than on a card, and no
    // use button is offered.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickableWithTag("FavoritePlace", onLongClick = { onLongClick(place) }, onClick = { onClick(place) })
            .padding(vertical = spToDp(6.sp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PlaceIcon(place = place)
        PlaceDescription(place = place)
    }
}

@Composable
fun PlaceDescription(
    modifier: Modifier = Modifier,
    place: Place,
) {
    Column(
        modifier = modifier.padding(
            start = 10.dp,
            top = spToDp(5.sp),
            end = 4.dp,
            bottom = spToDp(5.sp)
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        val title = place.name
        // A place without a name shows only the city line.
        if (title != null) {
            val style = HvvTheme.typographies.subtitle
            Text(
                text = title,
                color = HvvTheme.colors.onBackground.highEmphasis(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = style,
            )
        }
        val placeType = place.placeType
        val placeCity = place.city
        // Every branch returns the city except one: a StationPlaceType whose city is exactly
        // "Hamburg" gets null. For example, a station in Hamburg shows just its name, while an
        // address in Hamburg shows its name and "Hamburg".
        val text = when (placeType) {
            // The home city is left out for stations.
            is StationPlaceType -> if (placeCity == "Hamburg") null else placeCity
            is AddressType, is PoiLocationType, is CoordinateLocationType, is CurrentLocationType, null -> placeCity
            else -> placeCity
        }
        // If both the name and the city are missing, the column is composed empty.
        if (text != null) {
            val style = HvvTheme.typographies.subtitle
            Text(
                text = text,
                color = HvvTheme.colors.onBackground.mediumEmphasis(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = style,
            )
        }
    }
}

@Composable
fun PlaceIcon(
    modifier: Modifier = Modifier,
    place: Place,
) {
    val context = getContext()
    // A null or empty transportTypes list counts as having none.
    val hasTransportTypes = !place.transportTypes.isNullOrEmpty()

    // Transport types take priority and are drawn through coilImagePainter. Otherwise the drawable
    // for the place type is used, and when the place type has no icon, coilImagePainter is called
    // with null instead.
    val painter = if (hasTransportTypes) {
        coilImagePainter(place.transportTypes)
    } else {
        val placeTypeIcon = place.getPlaceTypeIcon()
        (if (placeTypeIcon != null) painterResource(id = placeTypeIcon) else null)
            ?: coilImagePainter(null)
    }

    // The accessibility text follows the same choice as the painter, so it describes the image
    // that is shown. A null result leaves the image without a content description.
    val placeTypeDescription: String? = if (hasTransportTypes) {
        place.transportTypes?.let { formatLocalizedName(context, it) }
    } else {
        val descriptionId = place.getPlaceTypeDescription()
        if (descriptionId != null) stringResource(id = descriptionId) else null
    }

    val emphasisHigh = HvvTheme.opacities.emphasisHigh
    val tint = ColorFilter.tint(HvvTheme.colors.onBackground)
    // Transport type images keep their own colours; only place type icons are tinted.
    val colorFilter = if (!hasTransportTypes) tint else null

    // No end padding is set here because PlaceDescription adds its own 10 dp start padding after
    // the icon.
    Image(
        painter = painter,
        contentDescription = placeTypeDescription,
        modifier = modifier.padding(
                start = 10.dp,
                top = spToDp(12.sp),
                bottom = spToDp(12.sp)
            ).withSpSize(24),
        alpha = emphasisHigh,
        colorFilter = colorFilter,
    )
}

@Composable
fun UseIcon(
    modifier: Modifier = Modifier,
    place: Place,
    enabled: Boolean,
    onSelect: (Place) -> Unit = {},
) {
    // Nothing is composed unless enabled is true and the place type equals AddressType.
    if (enabled && place.placeType == AddressType) {
        val painterResource = painterResource(id = R.drawable.ic_place_use)
        val stringResource = stringResource(id = R.string.a11y_use_place)
        val filter = ColorFilter.tint(HvvTheme.colors.onBackground.mediumEmphasis())
        val modifier2 = modifier.clip(CircleShape)
        // Keyed on place and onSelect, the click lambda is reused across recompositions and
        // rebuilt only when either of them changes, so it always passes on the current place.
        val onUse = remember(place, onSelect) { { onSelect.invoke(place) } }
        Image(
            painter = painterResource,
            contentDescription = stringResource,
            modifier = modifier2
                    .clickableWithTag("Place.use", onClick = onUse)
                    .padding(spToDp(12.sp))
                    .withSpSize(16),
            colorFilter = filter,
        )
    }
}
