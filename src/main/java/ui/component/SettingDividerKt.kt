/*
 * Draws a theme-coloured divider inset 24dp from each side, with no vertical padding, after any
 * modifier passed in.
 */
package ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

@Composable
fun SettingDivider(modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier
            .padding(
                horizontal = 24.dp,
                vertical = 0.dp
            ),
        color = HvvTheme.colors.divider
    )
}
