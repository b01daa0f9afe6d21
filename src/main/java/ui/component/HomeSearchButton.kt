/*
 * Composes a raised button with an icon and a label, whose colours come from HvvTheme's button
 * colours. By default the label uses the theme's enabled content colour, and the icon tint is
 * resolved from that label colour. The corner rounding animates whenever cornerRadius or
 * radiusScale changes.
 */
package ui.component

import colors.ColorResolver

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

/**
 * minHeight only sets a minimum, so taller content still makes the button grow.
 */
@Composable
fun HomeSearchButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = HvvTheme.colors.buttonColors.contentColor(
        enabled = true
    ).value,
    icon: Painter,
    iconTint: Color = ColorResolver.resolve(textColor),
    minHeight: Dp = 50.dp,
    radiusScale: Float = 1f,
    cornerRadius: Int = 50,
    onClick: () -> Unit = EmptyAction10,
) {
    // The product is truncated to an Int that RoundedCornerShape reads as a percent; for example,
    // 50 × 0.5 gives 25%.
    val roundedCorners by animateIntAsState(
        (cornerRadius.times(radiusScale)).toInt()
    )
    val btnColors = HvvTheme.colors.buttonColors
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = minHeight),
        elevation = ButtonDefaults.elevation(
            6.dp
        ),
        shape = RoundedCornerShape(roundedCorners),
        colors = btnColors,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp)
    ) {
        // The icon and label are built by HomeSearchButtonContent and run with the Button's row
        // scope as receiver.
        HomeSearchButtonContent(
            label = text,
            labelColor = textColor,
            iconTint = iconTint,
            icon = icon
        )(this)
    }
}
