package ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme
import app.routeoptions.RouteOption

/**
 * A pill-shaped chip for one route option: a selected chip is filled with the accent colour and
 * raised (in high contrast mode it is outlined instead of raised); a tap hands [routeOption] to
 * [onClick] with a haptic tick.
 */
@Composable
fun RouteOptionClip(
    modifier: Modifier = Modifier,
    routeOption: RouteOption,
    selected: Boolean = false,
    onClick: (RouteOption) -> Unit = {},
) {
    val haptic = LocalHapticFeedback.current
    val highContrast = HvvTheme.isHighContrastMode
    val elevation by animateDpAsState(if (selected && !highContrast) 6.dp else 0.dp, label = "elevation")
    val borderWidth by animateDpAsState(if (selected != highContrast) (-1).dp else 1.dp, label = "border")
    val containerColor by animateColorAsState(
        if (selected) HvvTheme.colors.accent else HvvTheme.colors.surface,
        label = "container",
    )
    val contentColor = animateColorAsState(
        if (selected) HvvTheme.colors.onPrimary else HvvTheme.colors.foreground,
        label = "content",
    )
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(percent = 50),
        color = containerColor,
        elevation = elevation,
        border = if (borderWidth > 0.dp) BorderStroke(borderWidth, HvvTheme.colors.accent) else null,
    ) {
        PenaltyChipContent(selected, routeOption, contentColor, haptic, onClick)
    }
}
