/*
 * Builds one of two ConstraintLayout bodies and draws it when the object is invoked as a
 * composable. Each public constructor fixes the variant and stores its two data objects in the
 * shared Parcelable slots: variant 0 holds a Service and a DepartureCluster and draws a departure
 * entry, variant 1 holds a FavoriteTooltip and a Place and draws the favorite tooltip. Both
 * branches follow the same order: write readyState, record the scope's helpersHashCode, reset the
 * scope, create refs, lay out children, and register onSideEffect as a SideEffect if the helper
 * hash changed. onRemoveAction and onAddAction are handed on to the child click targets.
 */
package ui.component

import app.route.compose.HvvTheme
import android.content.Context
import android.os.Parcelable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import clicks.trackedClickable
import colors.resolveAccentColor
import common.AppUtils
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import departure.DepartureCluster
import formatting.formatDuration
import helpers.HelperAppUtils
import app.places.PlaceType
import app.ui.text.ClickableText
import util.formatLocalizedName

/**
 * Constraint layout content with two variants:
 * 0 renders a departure entry for a service, 1 renders the favorite tooltip for a place.
 */
class ServiceAndTooltipContent private constructor(

    val variant: Int,

    val readyState: MutableState<Unit>,

    val layoutScope: ConstraintLayoutScope,

    val onSideEffect: () -> Unit,

    val context: Context,

    val parcelItem: Parcelable,

    val locationItem: Parcelable,

    val onRemoveAction: (Any?) -> Unit,

    val onAddAction: (Any?) -> Unit,

) {

    /**
     * Variant 0: invoke casts parcelItem back to Service and locationItem back to
     * DepartureCluster, so these slots must keep those types.
     */
    constructor(
        readyState: MutableState<Unit>,
        layoutScope: ConstraintLayoutScope,
        onSideEffect: () -> Unit,
        service: Service,
        context: Context,
        cluster: DepartureCluster,
        onRemoveAction: (Any?) -> Unit,
        onAddAction: (Any?) -> Unit
    ) : this(
        variant = 0,
        readyState = readyState,
        layoutScope = layoutScope,
        onSideEffect = onSideEffect,
        context = context,
        parcelItem = service,
        locationItem = cluster,
        onRemoveAction = onRemoveAction,
        onAddAction = onAddAction
    )

    /**
     * Variant 1: the parameter order differs from the other constructor, with context after place;
     * invoke casts parcelItem back to FavoriteTooltip and locationItem back to Place.
     */
    constructor(
        readyState: MutableState<Unit>,
        layoutScope: ConstraintLayoutScope,
        onSideEffect: () -> Unit,
        tooltip: FavoriteTooltip,
        place: Place,
        context: Context,
        onRemoveAction: (Any?) -> Unit,
        onAddAction: (Any?) -> Unit
    ) : this(
        variant = 1,
        readyState = readyState,
        layoutScope = layoutScope,
        onSideEffect = onSideEffect,
        context = context,
        parcelItem = tooltip,
        locationItem = place,
        onRemoveAction = onRemoveAction,
        onAddAction = onAddAction
    )

    @Composable
    operator fun invoke() {
        // Only 0 selects the departure layout; every other value falls through to the tooltip
        // layout.
        when (variant) {
            0 -> with(layoutScope) {
                readyState.value = Unit
                // The hash is read before reset so the check at the end can tell whether this pass
                // built a different set of helpers than the previous one.
                val initialHelpersHashCode = helpersHashCode
                // Clears the refs and helpers of the earlier composition, so createRefs and the
                // helper calls below start fresh on every pass.
                reset()
                // All five refs are created on every pass, even when the distance text below is
                // skipped and distanceRef is left without a composable.
                val (iconRef, titleRef, distanceRef, favoriteButtonRef, departureDirectionIconRef) = createRefs()
                val service = parcelItem as Service
                Image(
                    painter = HelperAppUtils.coilImagePainter(service),
                    contentDescription = formatLocalizedName(context, service),
                    modifier = Modifier
                        .constrainAs(iconRef) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }
                        .size(40.dp),
                    alpha = HvvTheme.opacities.alpha
                )
                // A cast that fails here throws ClassCastException. Only the variant 0 constructor
                // guarantees the right type.
                val cluster = locationItem as DepartureCluster
                val station = cluster.departureStation
                // A null station fullName becomes an empty string before it is formatted into the
                // string resource.
                Text(
                    text = stringResource(R.string.home_departure_from_station, station.fullName ?: ""),
                    modifier = Modifier.constrainAs(titleRef) {
                        top.linkTo(parent.top)
                        // The title spans from the icon's end to the favorite button's start. Long
                        // names wrap to at most two lines and are then cut with an ellipsis.
                        start.linkTo(iconRef.end)
                        end.linkTo(favoriteButtonRef.start)
                    },
                    color = HvvTheme.colors.onSurface,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = HvvTheme.typographies.body
                )
                // The station's distance value is passed to formatDuration. When it is null, no
                // distance text is drawn.
                val duration = station.distance
                if (duration != null) {
                    Text(
                        text = formatDuration(duration, context),
                        modifier = Modifier.constrainAs(distanceRef) {
                            top.linkTo(titleRef.bottom)
                            start.linkTo(titleRef.start)
                        },
                        color = resolveAccentColor(HvvTheme.colors.onSurface),
                        style = HvvTheme.typographies.caption
                    )
                }
                // Favorite state depends only on whether sortIndex is set, so a sortIndex of 0
                // still marks the cluster as a favorite.
                val isFavorite = cluster.sortIndex != null
                FavoriteButton(
                    modifier = Modifier.constrainAs(favoriteButtonRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                    service = service,
                    isFavorite = isFavorite,
                    onRemoveAction = onRemoveAction,
                    onAddAction = onAddAction
                )
                DepartureDirections(
                    modifier = Modifier.constrainAs(departureDirectionIconRef) {
                        // The directions row goes under the distance text when one is drawn and
                        // under the title otherwise, because distanceRef has no content when the
                        // distance is null.
                        top.linkTo(if (duration != null) distanceRef.bottom else titleRef.bottom)
                        start.linkTo(parent.start)
                    },
                    departureCluster = cluster
                )
                // SideEffect runs onSideEffect after the composition commits, and only on passes
                // where the helper hash differs from the value read before reset.
                if (helpersHashCode != initialHelpersHashCode) {
                    SideEffect(onSideEffect)
                }
            }
            else -> with(layoutScope) {
                readyState.value = Unit
                val initialHelpersHashCode = helpersHashCode
                reset()
                val (closeButtonRef, titleRef, transportTypeIconRef, labelRef, actionLinkRef) = createRefs()
                // The barrier follows whichever of the icon and the label reaches lower, so the
                // action link always sits below the taller of the two.
                val actionBottomBarrier = createBottomBarrier(transportTypeIconRef, labelRef)
                val tooltip = parcelItem as FavoriteTooltip
                // The modifier order matters. The 32dp circular clip and click area are set before
                // the 8dp padding, so the whole 32dp circle is tappable while the icon is drawn in
                // the inner 16dp. A tap passes the tooltip to onRemoveAction.
                Image(
                    painter = painterResource(R.drawable.ic_close_big),
                    contentDescription = stringResource(R.string.a11y_close),
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .trackedClickable("FavoriteTooltip.close") { onRemoveAction(tooltip) }
                        .padding(8.dp)
                        .constrainAs(closeButtonRef) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        },
                    colorFilter = ColorFilter.tint(HvvTheme.colors.onSurface)
                )
                Text(
                    modifier = Modifier
                        .padding(start = 24.dp, end = 24.dp, top = 4.dp, bottom = 16.dp)
                        .constrainAs(titleRef) {
                            top.linkTo(closeButtonRef.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    color = HvvTheme.colors.onSurface,
                    style = HvvTheme.typographies.small,
                    text = stringResource(
                        if (tooltip.place.placeType == PlaceType.STATION) {
                            R.string.tooltip_favorite_description_station
                        } else {
                            R.string.tooltip_favorite_description_other
                        }
                    )
                )
                val place = locationItem as Place
                // The painter is picked in order: a remote image of the transport types when
                // transportationTypeUri is set, otherwise the place-type drawable, and if there is
                // no drawable, coilImagePainter(null).
                val transportTypePainter: Painter = if (place.transportationTypeUri != null) {
                    HelperAppUtils.coilImagePainter(place.transportTypes)
                } else {
                    val transportTypeIcon = AppUtils.getPlaceTypeIcon(place)
                    if (transportTypeIcon != null) {
                        painterResource(transportTypeIcon)
                    } else {
                        null
                    }
                        ?: HelperAppUtils.coilImagePainter(null)
                }
                Image(
                    painter = transportTypePainter,
                    contentDescription = formatLocalizedName(context, place.transportTypes),
                    modifier = Modifier
                        .padding(start = 24.dp)
                        .size(with(LocalDensity.current) { 24.sp.toDp() })
                        .constrainAs(transportTypeIconRef) {
                            // The icon's top and bottom are tied to the label's, which centers it
                            // vertically on the label text.
                            top.linkTo(labelRef.top)
                            bottom.linkTo(labelRef.bottom)
                            start.linkTo(parent.start)
                        },
                    alpha = HvvTheme.opacities.alpha,
                    colorFilter = if (place.transportationTypeUri == null) {
                        ColorFilter.tint(HvvTheme.colors.onSurface)
                    } else {
                        null
                    }
                )
                // A null fullName is shown as empty text.
                Text(
                    text = place.fullName ?: "",
                    modifier = Modifier
                        .padding(start = 4.dp, end = 24.dp)
                        .constrainAs(labelRef) {
                            top.linkTo(titleRef.bottom)
                            start.linkTo(transportTypeIconRef.end)
                            end.linkTo(parent.end)
                        },
                    color = HvvTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = HvvTheme.typographies.label
                )
                // The packed chain keeps the icon and label together and centers them as a group
                // between the parent edges. Creating the chain adds a helper to the scope, which
                // helpersHashCode reflects.
                createHorizontalChain(
                    transportTypeIconRef,
                    labelRef,
                    chainStyle = ChainStyle.Packed
                )
                // The outer padding sits outside the pill-shaped clip and click area, while the
                // inner padding enlarges the tappable pill around the text. A tap passes the
                // tooltip to onAddAction.
                ClickableText.LinkText(
                    text = stringResource(R.string.tooltip_favorite_action),
                    modifier = Modifier
                        .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 16.dp)
                        .clip(RoundedCornerShape(50))
                        .trackedClickable("FavoriteTooltip.add") { onAddAction(tooltip) }
                        .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp)
                        .constrainAs(actionLinkRef) {
                            // The link hangs below the barrier and is centered horizontally, so it
                            // never overlaps the icon-and-label row whatever height that row
                            // takes.
                            top.linkTo(actionBottomBarrier)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    color = HvvTheme.colors.onSurface,
                    style = HvvTheme.typographies.link,
                    textDecoration = TextDecoration.Underline
                )
                // As in the departure branch, onSideEffect is registered only when the helpers
                // created in this pass changed the scope's hash.
                if (helpersHashCode != initialHelpersHashCode) {
                    SideEffect(onSideEffect)
                }
            }
        }
    }
}
