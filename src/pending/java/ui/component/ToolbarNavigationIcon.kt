package ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.util.applyIf
import app.route.compose.AppTheme

/**
 * A toolbar navigation icon is an action button rendered in a circular fashion
 * with a background in the theme's primary color or the provided color
 */
@Composable
fun ToolbarNavigationIcon(
    modifier: Modifier = Modifier,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    color: Color? = null,
    tint: Color? = null,
    borderWidth: Dp = Dp.Unspecified,
    borderColor: Color = Color.Transparent,
    onClick: () -> Unit = NoOpActionAlt
) {
    // The lambda is remembered per width and colour so that recomposing with the same border keeps
    // the same function instance and only rebuilds it when either value changes.
    val borderModifier: (Modifier) -> Modifier = remember(borderWidth, borderColor) {
        { it.border(borderWidth, borderColor, CircleShape) }
    }
    // Padding comes before size, so the 4dp start inset is added outside the 40dp circle rather
    // than taken from it.
    Surface(
        modifier = modifier
            .padding(start = 4.dp)
            .size(size = 40.dp)
            // the border is only drawn when a width was given
            .applyIf(!borderWidth.value.isNaN(), borderModifier)
            .semantics(properties = ComposeLambda.navigationIconTag),
        shape = CircleShape,
        color = color ?: AppTheme.colors.primary,
        elevation = elevation,
        content = { ToolbarIcon(onClick = onClick, tint = tint) }
    )
}
