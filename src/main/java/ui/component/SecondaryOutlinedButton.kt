package ui.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.route.compose.AppTheme

/**
 * Button with the theme's outlined shape and a 2 dp border in the content colour, no elevation,
 * drawn by PrimaryButton; half opaque while disabled.
 */
@Composable
fun SecondaryOutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    subtitle: String? = null,
    testTag: String,
    height: Dp = 40.dp,
    enabled: Boolean = true,
    colors: ButtonColors = AppTheme.colors.secondaryButtonColors,
    onClick: () -> Unit,
) {
    val alpha = animateFloatAsState(if (enabled) 1.0f else 0.5f).value
    PrimaryButton(
        modifier = modifier.alpha(alpha), text = text, subtitle = subtitle, testTag = testTag,
        height = height, enabled = enabled, colors = colors,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = AppTheme.shapes.outlinedButton,
        border = BorderStroke(2.dp, colors.contentColor(true).value), onClick = onClick,
    )
}
