/*
 * Draws a 48 dp location button whose icon tint fades between an active and an inactive colour,
 * depending on whether the given map state is tracking. Clicks go straight to the caller's
 * onClick, and the background colour comes from the theme's floating button colours in their
 * enabled form.
 */
package app.map.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

@Composable
internal fun FloatingActionButtonContent(
    selection: MapState,
    activeColor: Color,
    inactiveColor: Color,
    padding: PaddingValues,
    onClick: () -> Unit
) {
    // The derived value is rebuilt only when a different selection object is passed. If isTracking
    // is backed by snapshot state, derivedStateOf also picks up changes to it within the same
    // selection.
    val brightenedStateFlow by remember(selection) {
        derivedStateOf { selection.isTracking }
    }

    // The tint animates from the previous colour to the new target instead of switching at once,
    // so turning tracking off fades the icon towards inactiveColor.
    val gpsButtonTint = animateColorAsState(
        if (brightenedStateFlow) {
            activeColor
        } else {
            inactiveColor
        }
    )

    // The icon has no content description; the semantics modifier marks the element with the
    // Button role.
    FloatingActionButton(
        onClick = onClick,
        modifier = Modifier
            .padding(padding)
            .size(48.dp)
            .semantics { role = Role.Button },
        contentColor = gpsButtonTint.value,
        backgroundColor = HvvTheme.colors.floatingButtonColors.backgroundColor(enabled = true).value,
        content = { Icon(Icons.Filled.LocationOn, contentDescription = null) }
    )
}
