/*
 * Draws a route options grid cell whose whole column takes the tap and hands the flipped value to
 * the caller, who owns the checked state and passes it back.
 */
package app.route.options

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

/** A grid cell of the route options: [icon] over [text] with a check box that [onClicked] toggles. */
@Composable
fun SelectableHeader(
    checked: Boolean,
    onClicked: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    text: @Composable () -> Unit,
    icon: @Composable () -> Unit,
) = Column(
    modifier = modifier
        .toggleable(value = checked, role = Role.Checkbox, onValueChange = onClicked)
        .padding(vertical = 8.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // Icon, text and box stack top to bottom in this order, centred across the cell.
    icon()
    text()
    // With onCheckedChange null the box only mirrors checked and takes no taps itself, so the
    // column's toggleable handles every tap.
    Checkbox(
        checked = checked,
        onCheckedChange = null,
        colors = CheckboxDefaults.colors(checkedColor = HvvTheme.colors.accent),
    )
}
