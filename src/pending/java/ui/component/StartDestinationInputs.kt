/*
 * Draws the route input card: a rounded box whose start, via and destination rows are laid out by
 * StartDestinationLayout, with a swap icon beside it. Each row's text comes from a LocationSource.
 * A Contact gives its name, while a Place falls back through its name, its full name and then a
 * my-location string. A swap click calls onSwap and sets a local flag that drives one transition,
 * moving the two rows by the difference between their measured heights and turning the icon 180
 * degrees. Once the turn is done the flag is cleared, so the offsets and the rotation animate back
 * to zero. Circle is a small canvas helper that paints a filled dot.
 */
package ui.component

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.constraintlayout.compose.ConstraintLayout
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.locality.Place
import dimens.sp
import modifiers.circleBounds
import modifiers.namedClickable
import app.places.Contact
import app.places.CurrentLocationType
import app.places.LocationSource
import app.places.CurrentLocationVariant5
import theme.appColors
import theme.appShapes

@Composable
fun StartDestinationInput(
    modifier: Modifier = Modifier,
    startLocation: LocationSource?,
    place: Place?,
    destLocation: LocationSource?,
    onStartClick: () -> Unit = {},
    onStartFocus: () -> Unit = {},
    onDestClick: () -> Unit = {},
    onDestFocus: () -> Unit = {},
    onRemove: () -> Unit = {},
    onSwap: () -> Unit = {},
) {
    // This flag only runs the animation; the actual swap of start and destination goes to the
    // caller through onSwap.
    var isSwapped by remember { mutableStateOf(false) }
    // Both heights start at 0 and nothing in this file writes them; they are passed to
    // StartDestinationLayout as mutable state, and while they stay 0 the swap offsets are 0 too.
    val startHeight = remember { mutableFloatStateOf(0f) }
    val destHeight = remember { mutableFloatStateOf(0f) }
    val transition = updateTransition(isSwapped, "Swap transition")
    val startY by transition.animateFloat(label = "start y offset") {
        // Example: with startHeight 40 and destHeight 56 the start row moves by 16 and destY below
        // goes to -16, so the two offsets are always equal and opposite.
        if (it) destHeight.floatValue - startHeight.floatValue else 0f
    }
    val destY by transition.animateFloat(label = "dest y offset") {
        if (it) startHeight.floatValue - destHeight.floatValue else 0f
    }
    val swapRotation by transition.animateFloat(label = "swap icon rotation angle") {
        if (it) 180f else 0f
    }
    // The swap animation is finished once the icon has turned halfway round
    if (swapRotation == 180f) {
        // Clearing the flag sets the transition's target back to false, so the offsets and the
        // rotation animate back to 0 instead of holding at their swapped values. The check runs on
        // every recomposition during the animation but matches only at the end value.
        isSwapped = false
    }
    // Example: a Place with a null name and a non-null full name, of a type other than
    // CurrentLocationVariant5, shows its full name. A Place of type CurrentLocationVariant5 skips
    // both names and shows the my-location string if it is a CurrentLocationType, else an empty
    // string.
    val startString = when (startLocation) {
        null -> ""
        is Contact -> startLocation.name
        is Place -> startLocation.name?.takeIf { startLocation.placeType != CurrentLocationVariant5 }
            ?: startLocation.fullName?.takeIf { startLocation.placeType != CurrentLocationVariant5 }
            ?: stringResource(R.string.route_my_location).takeIf { startLocation.placeType is CurrentLocationType }
            ?: ""
        // LocationSource is sealed to Contact and Place in use; Java cannot declare that across packages.
        else -> throw NoWhenBranchMatchedException()
    }
    // The label is formatted with the row text even when that text is empty.
    val startA11yLabel = stringResource(R.string.a11y_start, startString)

    val destString = when (destLocation) {
        null -> ""
        is Contact -> destLocation.name
        is Place -> destLocation.name?.takeIf { destLocation.placeType != CurrentLocationVariant5 }
            ?: destLocation.fullName?.takeIf { destLocation.placeType != CurrentLocationVariant5 }
            ?: stringResource(R.string.route_my_location).takeIf { destLocation.placeType is CurrentLocationType }
            ?: ""
        else -> throw NoWhenBranchMatchedException()
    }
    // Uses the same fallback order as the start label, but on the destination.
    val destA11yLabel = stringResource(R.string.a11y_destination, destString)

    // Without a via place the placeholder is formatted with an empty name. This text goes to
    // StartDestinationLayout as viaA11yLabel, while the Place itself goes as via.
    val via = stringResource(
        R.string.route_via_placeholder,
        place?.name ?: "",
    )
    val swapA11yLabel = stringResource(R.string.a11y_swap)
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the input box take all width left over after the swap icon.
        ConstraintLayout(
            modifier = Modifier
                .weight(1f)
                .clip(appShapes().inputShape)
                .background(color = appColors().inputBackground),
        ) {
            StartDestinationLayout(
                via = place,
                startA11yLabel = startA11yLabel,
                onStartClick = onStartClick,
                startString = startString,
                startY = startY,
                destString = destString,
                onStartFocus = onStartFocus,
                destA11yLabel = destA11yLabel,
                onDestClick = onDestClick,
                onRemove = onRemove,
                onDestFocus = onDestFocus,
                destY = destY,
                isSwapped = isSwapped,
                startCircleHeight = startHeight,
                viaA11yLabel = via,
                destCircleHeight = destHeight,
            )
        }
        // Modifier order matters here: clip and the click handler come before the inner 8 dp
        // padding, so the ripple covers the padded circle, and rotate turns only the drawn icon.
        Icon(
            painter = painterResource(R.drawable.ic_swap),
            contentDescription = swapA11yLabel,
            tint = appColors().accent,
            modifier = Modifier
                .padding(start = 8.dp)
                .clip(CircleShape)
                .namedClickable(
                    "StartDestinationInput.swap",
                    rippleColor = appColors().accent,
                    onClick = remember(onSwap) {
                        {
                            // onSwap runs before the flag starts the local animation. The lambda
                            // is remembered per onSwap, so passing a new callback replaces it.
                            onSwap()
                            isSwapped = true
                        }
                    },
                )
                .padding(8.dp)
                .rotate(swapRotation)
                .sp(sp = 24),
        )
    }
}

@Composable
fun Circle(modifier: Modifier = Modifier, color: Color, radius: Dp = Dp.Unspecified) {
    Canvas(
        modifier = modifier.circleBounds(),
        onDraw = remember<DrawScope.() -> Unit>(color, radius) {
            {
                // An unspecified radius fills the smaller side: a 20 by 30 px canvas gets a 10 px
                // radius. The draw lambda is remembered per color and radius.
                drawCircle(
                    color = color,
                    radius = if (radius.isSpecified) radius.toPx() else size.minDimension / 2,
                )
            }
        },
    )
}
