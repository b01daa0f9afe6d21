package ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.modifier.clickable
import app.route.compose.HvvTheme

/** The colours of a [ThemedWorkaroundChip], selected and not. */
class ThemedWorkaroundFilterChipColors(
    val backgroundColor: Color,
    val contentColor: Color,
    val selectedBackgroundColor: Color,
    val selectedContentColor: Color,
    val borderColor: Color,
)

object ThemedWorkaroundFilterChipDefaults {
    /** The theme's selected and unselected colours, ringed by its outline. */
    @Composable
    fun themedWorkaroundFilterChipColors() = ThemedWorkaroundFilterChipColors(
        backgroundColor = HvvTheme.colors.unselectedBackground,
        contentColor = HvvTheme.colors.unselectedForeground,
        selectedBackgroundColor = HvvTheme.colors.selectedBackground,
        selectedContentColor = HvvTheme.colors.selectedForeground,
        borderColor = HvvTheme.colors.outline,
    )
}

object ChipDefaults {
    val defaultChipContentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp)
}

/**
 * A filter chip drawn from the theme's colours (in place of Material's filter chip): a text in a
 * shape that takes the selected colours when [isSelected]; a click reports [onClick] while
 * [isEnabled].
 */
@Composable
fun ThemedWorkaroundChip(
    text: String,
    onClick: () -> Unit,
    isEnabled: Boolean,
    isSelected: Boolean,
    contentPadding: PaddingValues,
    shape: Shape,
    themedWorkaroundFilterChipColors: ThemedWorkaroundFilterChipColors,
    testTag: String?,
) {
    val colors = themedWorkaroundFilterChipColors
    Surface(
        modifier = Modifier.padding(horizontal = 4.dp).semantics { selected = isSelected },
        shape = shape,
        color = if (isSelected) colors.selectedBackgroundColor else colors.backgroundColor,
        border = if (isSelected) null else BorderStroke(1.dp, colors.borderColor),
    ) {
        Text(
            text = text,
            modifier = Modifier.clickable(tag = testTag, enabled = isEnabled, onClick = onClick).padding(contentPadding),
            color = if (isSelected) colors.selectedContentColor else colors.contentColor,
            style = HvvTheme.typographies.caption1,
        )
    }
}
