package app.route.result

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.modifier.clickable
import app.places.LocationSource
import app.route.compose.HvvTheme
import app.route.state.SheetVisibility
import app.route.state.TimeState
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.locality.Place

/**
 * The route result's header inside its arc toolbar: a close button ([onBack]), the search's start,
 * stopover and destination (each opens its field: [onStartClick], [onViaClick],
 * [onDestinationClick]; a stopover can be added with [onAddVia] or, where given, removed with
 * [onRemoveVia]; a swap button where [onSwap] is given) and below them the search's time
 * ([timeState]) with the arrow of the date-time panel ([visibility], toggled by [onTimeToggle]).
 * With [showContent] the places scale in once, then [onFadeIn] runs; the header fades with [alpha]
 * and its bottom gap shrinks as it collapses ([expandFraction] 1 expanded, 0 collapsed).
 */
@Composable
internal fun RouteResultHeaderContent(
    paddings: PaddingValues,
    alpha: Float,
    showContent: Boolean,
    onFadeIn: () -> Unit,
    onBack: () -> Unit,
    origin: LocationSource?,
    via: Place?,
    destination: LocationSource?,
    onStartClick: () -> Unit,
    onViaClick: () -> Unit,
    onDestinationClick: () -> Unit,
    onSwap: (() -> Unit)?,
    onAddVia: () -> Unit,
    onRemoveVia: (() -> Unit)?,
    expandFraction: Float,
    timeState: TimeState?,
    visibility: SheetVisibility,
    onTimeToggle: () -> Unit,
) {
    // Remembered once: a header shown with its entrance starts small and grows to full size.
    val fadeIn = remember { Animatable(if (showContent) 0f else 1f) }
    LaunchedEffect(Unit) {
        fadeIn.animateTo(1f)
        onFadeIn()
    }
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(bottom = paddings.calculateBottomPadding())
            .alpha(alpha),
    ) {
        Row(verticalAlignment = Alignment.Top) {
            HeaderIcon(R.drawable.ic_close, stringResource(R.string.a11y_close), "RouteResultHeader.back", onBack)
            // The places scale from 1.2 down to 1 as the entrance runs.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp, top = 12.dp)
                    .scale(1f + 0.2f * (1f - fadeIn.value)),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                PlaceRow(stringResource(R.string.route_label_start), origin?.displayName(context), "RouteResultHeader.start", onStartClick)
                if (via != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        PlaceRow(
                            label = null,
                            name = stringResource(R.string.route_via_placeholder, via.fullName ?: ""),
                            tag = "RouteResultHeader.via",
                            onClick = onViaClick,
                            modifier = Modifier.weight(1f),
                        )
                        if (onRemoveVia != null) {
                            HeaderIcon(R.drawable.ic_close, stringResource(R.string.a11y_via_remove), "RouteResultHeader.removeVia", onRemoveVia)
                        }
                    }
                }
                PlaceRow(stringResource(R.string.route_label_destination), destination?.displayName(context), "RouteResultHeader.destination", onDestinationClick)
            }
            Column {
                if (onSwap != null) {
                    HeaderIcon(R.drawable.ic_swap, stringResource(R.string.a11y_swap), "RouteResultHeader.swap", onSwap)
                }
                if (via == null) {
                    HeaderIcon(R.drawable.ic_plus, stringResource(R.string.a11y_via_add), "RouteResultHeader.addVia", onAddVia)
                }
            }
        }
        // The gap under the time shrinks from 20 dp to 14 dp as the header collapses.
        DateTimeSelection(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 20.dp - 6.dp * (1f - expandFraction)),
            dateTimeState = timeState,
            dateTimeContainerState = visibility,
            onClick = onTimeToggle,
        )
    }
}

@Composable
private fun PlaceRow(label: String?, name: String?, tag: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(tag = tag, onClick = onClick)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (label != null) {
            Text(
                text = label,
                modifier = Modifier.padding(end = 8.dp),
                color = HvvTheme.colors.headerContent.copy(alpha = 0.7f),
                style = HvvTheme.typographies.caption2,
            )
        }
        Text(
            text = name ?: "",
            color = HvvTheme.colors.headerContent,
            style = HvvTheme.typographies.copy2,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun HeaderIcon(icon: Int, description: String, tag: String, onClick: () -> Unit) {
    Image(
        painter = painterResource(icon),
        contentDescription = description,
        modifier = Modifier
            .clickable(tag = tag, onClick = onClick)
            .padding(12.dp)
            .size(24.dp),
        colorFilter = ColorFilter.tint(HvvTheme.colors.headerContent),
    )
}
