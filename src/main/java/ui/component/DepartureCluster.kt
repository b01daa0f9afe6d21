/*
 * Draws a departure cluster as a card with the line's badge, the departure station and its
 * distance, a favourite star, and the line's directions underneath. DepartureCluster first builds
 * one spoken description from the cluster's data. It then wraps Content in a node whose semantics
 * it clears and replaces, so screen readers hear that text and get favourite and announcements as
 * custom actions. Content lays out the visible parts in a ConstraintLayout and sends taps to the
 * same callbacks. FavoriteButton takes its icon and label from the favourite state, and
 * DepartureDirections stacks one row per direction.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.compose.util.spToDp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.model.departure.DepartureCluster as DepartureClusterData
import app.parcel.Line as FavoriteItem
import format.annotatedDepartureString
import app.modifier.clickable as clickableWithTag
import app.util.formatLocalizedName
import app.common.util.getContext as currentContext
import app.route.compose.HvvTheme
import app.helpers.coilImagePainter
import app.feature.support.formatDistance
import app.feature.support.formatDistanceFull

/**
 * Every text is built before composing the card, because clearAndSetSemantics hides the children's
 * own descriptions and clicks from accessibility services, so this text is all a screen reader
 * gets.
 */
@Composable
fun DepartureCluster(
    modifier: Modifier = Modifier,
    departureCluster: DepartureClusterData,
    onItemClick: (Place) -> Unit = {},
    onFavoriteClick: (Service) -> Unit = {},
    onDirectionClick: (Place) -> Unit = {},
    onStationClick: (Place) -> Unit = {},
) {
    val context = currentContext()

    // A cluster is a favourite exactly when it has a sort index. FavoriteButton uses the same
    // test, so the spoken action label and the drawn star always agree.
    val isFavorite = departureCluster.sortIndex != null
    val addOrRemoveFavoriteDescription = stringResource(
        if (isFavorite) R.string.a11y_remove_from_favorites else R.string.a11y_mark_as_favorite,
        departureCluster.line.name,
    )

    val announcements = departureCluster.announcements

    // Label for the announcements action. With three announcements, the plural resource is picked
    // for quantity 3 and given "3" as its argument. With none, quantity 0 is used.
    val receivesAnnouncements = context.getString(
        R.string.a11y_announcements_show,
        context.resources.getQuantityString(
            R.plurals.announcements_amount,
            announcements.size,
            announcements.size.toString()
        ),
    )

    val copyStyle = HvvTheme.typographies.copy1
    val accentColor = HvvTheme.colors.accent

    val departureText = context.getString(
        R.string.a11y_departure,
    ) + " " + formatLocalizedName(context, departureCluster.line)

    // One spoken phrase per direction, joined with joinToString's default ", " separator. Each
    // phrase is the direction label, the first departure's direction and its formatted departure.
    val serviceDirections = departureCluster.directions.map { direction ->
        val serviceDirectionText = context.getString(R.string.a11y_service_direction)
        val first = direction.first?.let { annotatedDepartureString(
            it,
            context,
            copyStyle,
            accentColor,
            true,
        ) }
        var announcement =
            serviceDirectionText + " " + direction.first?.service?.direction + " " + first

        val secondDirection = direction.second
        if (secondDirection != null) {
            val second = annotatedDepartureString(
                secondDirection,
                context,
                copyStyle,
                accentColor,
                false,
            )

            // If the two departures head to different directions, the second gets its own
            // direction label and name. Otherwise both go through the "and" resource, so the
            // shared direction is spoken once, e.g. "direction A <first>" and "<second>".
            if (direction.first?.service?.direction != secondDirection.service.direction) {
                announcement = announcement + " " + serviceDirectionText + " " + secondDirection.service.direction + " " + second
            } else {
                announcement = context.getString(
                    R.string.a11y_and_placeholder,
                    announcement, second
                )
            }
        }

        announcement
    }.joinToString()

    // The full description is the departure label with the line name, the station name (empty when
    // unknown) and the full distance text. The distance is truncated to a whole number, so 245.8
    // becomes 245. The direction phrases follow on their own line.
    val departureStationText = context.getString(
        R.string.a11y_departure_cluster,
        departureText,
        departureCluster.departureStation.fullName ?: "",
        departureCluster.departureStation.distance?.toInt()?.let { formatDistanceFull(it, context) },
    ) + "\n" + serviceDirections + "\n"

    ConstraintLayout(
        // The whole cluster is read as one node; favorite and announcements are offered as custom actions
        modifier = modifier.clearAndSetSemantics {
            contentDescription = departureStationText
            // Returning true reports the action as handled. The custom actions below do the same.
            onClick {
                onItemClick(departureCluster.departureStation)
                true
            }
            // The favourite action shares its label with FavoriteButton. The announcements action
            // hands the departure station to onDirectionClick.
            customActions = listOf(
                CustomAccessibilityAction(addOrRemoveFavoriteDescription) {
                    onFavoriteClick(departureCluster.line)
                    true
                },
                CustomAccessibilityAction(receivesAnnouncements) {
                    onDirectionClick(departureCluster.departureStation)
                    true
                },
            )
        },
    ) {
        // Content draws the line, the station and its directions and takes the clicks.
        Content(
            cluster = departureCluster,
            onItemClick = onItemClick,
            onFavoriteClick = onFavoriteClick,
            onDeparture = onDirectionClick,
        )
    }
}

/**
 * The cluster's line is the Service that both the badge and the favourite callback get, and its
 * departure station is the Place that a tap on the card reports.
 */
@Composable
fun Content(
    modifier: Modifier = Modifier,
    cluster: DepartureClusterData,
    onItemClick: (Place) -> Unit = {},
    onFavoriteClick: (Service) -> Unit = {},
    onDeparture: (Place) -> Unit = {},
) {
    val service = cluster.line
    val station = cluster.departureStation
    val context = currentContext()
    // The cluster's card, as its skeleton (DepartureClusterSkeleton) draws it while loading.
    Card(
        modifier = modifier,
    ) {
        // The line's badge, the station (and its distance) beside it, the favourite star at the end
        // and the line's directions below them. A tap on the card opens the station.
        ConstraintLayout(Modifier.fillMaxWidth().clickableWithTag("DepartureCluster.content") { onItemClick(station) }.padding(8.dp)) {
            // Five references are created, but the distance one is only constrained when the
            // station has a distance.
            val (iconRef, titleRef, distanceRef, favoriteButtonRef, directionsRef) = createRefs()
            ServiceLine(Modifier.constrainAs(iconRef) { top.linkTo(parent.top); start.linkTo(parent.start) }, service)
            // Between the badge and the star a long station name wraps onto two lines at most.
            Text(
                text = stringResource(R.string.home_departure_from_station, station.fullName ?: ""),
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top, margin = 8.dp)
                    // Linked between the badge's end and the star's start, with fillToConstraints,
                    // the title takes the whole gap and so starts right at the badge.
                    linkTo(start = iconRef.end, end = favoriteButtonRef.start)
                    width = Dimension.fillToConstraints
                },
                color = HvvTheme.colors.onSurface,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = HvvTheme.typographies.body,
            )
            // The distance line appears only when the station has a distance, and it sits under
            // the title, aligned with its start.
            station.distance?.let { distance ->
                Text(
                    text = formatDistance(distance, context),
                    modifier = Modifier.constrainAs(distanceRef) {
                        top.linkTo(titleRef.bottom)
                        start.linkTo(titleRef.start)
                    },
                    color = HvvTheme.colors.secondaryText,
                    style = HvvTheme.typographies.caption,
                )
            }
            FavoriteButton(
                modifier = Modifier.constrainAs(favoriteButtonRef) { top.linkTo(parent.top); end.linkTo(parent.end) },
                line = service,
                isFavorite = cluster.sortIndex != null,
                onClick = { onFavoriteClick(service) },
            )
            // The barrier sits below the lowest of the header's parts, so the directions clear
            // whichever is tallest. That is either the 56dp badge (40dp plus 8dp padding on each
            // side) or a two-line title with the distance under it.
            val headerBottom = createBottomBarrier(iconRef, titleRef, distanceRef, favoriteButtonRef)
            DepartureDirections(
                modifier = Modifier.constrainAs(directionsRef) {
                    top.linkTo(headerBottom)
                    // The directions span the card's width, less 8dp on each side.
                    linkTo(start = parent.start, end = parent.end, startMargin = 8.dp, endMargin = 8.dp)
                    width = Dimension.fillToConstraints
                },
                departureCluster = cluster,
            )
        }
    }
}

/**
 * The line's badge as the image loader draws it, at a badge's size (the loader draws it to the
 * image's size); the cluster names the line for screen readers.
 */
@Composable
fun ServiceLine(modifier: Modifier = Modifier, service: Service) {
    Image(
        painter = coilImagePainter(service),
        contentDescription = null,
        modifier = modifier.padding(8.dp).size(40.dp),
    )
}

/**
 * The tap first gives long-press haptic feedback and then calls onClick with the line. The 8dp end
 * padding comes before the clip, so the circular ripple leaves it out. The icon is 24sp turned
 * into dp, so it grows with the font scale. The bounds reported through onPositioned are those
 * inside both paddings.
 */
@Composable
fun FavoriteButton(
    modifier: Modifier = Modifier,
    line: FavoriteItem,
    isFavorite: Boolean,
    onPositioned: (LayoutCoordinates) -> Unit = {},
    onClick: (FavoriteItem) -> Unit = {},
) {
    val haptic = LocalHapticFeedback.current
    val favoriteDrawable = if (isFavorite) {
        R.drawable.ic_favorite_selected
    } else {
        R.drawable.ic_favorite_deselected
    }

    val announcement = if (isFavorite) {
        R.string.a11y_remove_from_favorites
    } else {
        R.string.a11y_mark_as_favorite
    }.let { id ->
        stringResource(id, line.name)
    }

    // Keyed on onPositioned, the same lambda instance survives recompositions while the callback
    // is unchanged, so the positioning modifier compares equal and is not replaced.
    val onPositionHandler = remember(onPositioned) {
        { coordinates: LayoutCoordinates -> onPositioned(coordinates) }
    }

    Image(
        painter = painterResource(favoriteDrawable),
        contentDescription = announcement,
        colorFilter = ColorFilter.tint(HvvTheme.colors.accent),
        modifier = Modifier
            .then(modifier)
            .padding(end = 8.dp)
            .clip(CircleShape)
            .clickableWithTag("DepartureCluster.favorite") {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onClick(line)
            }
            .padding(8.dp)
            .size(spToDp(24.sp))
            .onGloballyPositioned(onPositionHandler)
    )
}

/**
 * The first row has no top padding and every later row has 16dp, so three directions get gaps of
 * 0, 16 and 16dp. With no directions the column is empty.
 */
@Composable
fun DepartureDirections(
    modifier: Modifier = Modifier,
    departureCluster: DepartureClusterData,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    departureCluster.directions.forEachIndexed { i, direction ->
      DepartureClusterDirection(
        Modifier.padding(top = if (i == 0) 0.dp else 16.dp),
        direction,
      )
    }
  }
}
