package ui.component

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.util.toDp
import app.route.compose.HvvTheme
import app.route.compose.LocalAmoled
import app.routeoptions.IconPairRouteOption
import app.routeoptions.RouteOption
import colors.ColorResolver
import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * One transport type of the route options as a card that a long press switches: raised and in the
 * selected colour while the type is selected (not raised in high contrast), ringed otherwise.
 */
@Composable
fun excludeTransportationTypeButton(
    modifier: Modifier = Modifier,
    option: IconPairRouteOption,
    isSelected: Boolean = false,
    onToggle: () -> Unit = {},
) {
    val haptic = LocalHapticFeedback.current
    val colors = HvvTheme.colors
    val elevation by animateDpAsState(if (isSelected && !LocalAmoled.current) 6.dp else 0.dp)
    // A border shows when the theme's darkness and the selection agree (dark and selected, or
    // light and not selected).
    val borderWidth by animateDpAsState(if (colors.isDark xor isSelected) (-1).dp else 1.dp)
    val background by animateColorAsState(if (isSelected) colors.selectedBackground else colors.unselectedBackground)
    ThemedCard.Card(
        modifier = modifier.padding(8.dp).height(34.sp.toDp()),
        amoled = false,
        backgroundColor = background,
        shape = HvvTheme.shapes.button,
        selected = false,
        visible = false,
        borderWidth = borderWidth,
        borderColor = ColorResolver.resolve(colors.outline),
        elevation = elevation,
    ) {
        ExcludeTransportationTypeButton(isSelected, haptic, { _: Boolean -> onToggle() }, option)
    }
}

/** The option's title in one line, in the selected or the inactive text colour. */
@Composable
fun Label(selected: Boolean, transportationType: RouteOption, modifier: Modifier = Modifier) {
    val color by animateColorAsState(
        if (selected) ColorResolver.resolve(HvvTheme.colors.selectedForeground)
        else ColorResolver.resolve(HvvTheme.colors.unselectedForeground),
    )
    Text(
        text = stringResource(transportationType.labelRes),
        modifier = modifier,
        color = color,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = HvvTheme.typographies.caption1,
    )
}

/**
 * The option's icon, read out as the option and whether it is active; it fades between the
 * selected icon and the deselected one (its high-contrast form in high contrast).
 */
@Composable
fun VehicleIcon(selected: Boolean, transportationType: IconPairRouteOption, modifier: Modifier = Modifier) {
    val description = stringResource(
        if (selected) R.string.a11y_active_with_placeholder else R.string.a11y_inactive_with_placeholder,
        stringResource(transportationType.titleRes),
    )
    val highContrast = LocalAmoled.current
    Crossfade(targetState = selected, label = "VehicleIcon") { shown ->
        val icon = when {
            shown -> transportationType.selectedIconRes
            highContrast -> transportationType.deselectedHighContrastIconRes
            else -> transportationType.deselectedIconRes
        }
        Image(painterResource(icon), contentDescription = description, modifier = modifier)
    }
}
