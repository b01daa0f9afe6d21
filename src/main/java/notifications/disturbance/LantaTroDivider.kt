package notifications.disturbance

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

/** The line between two disturbance alarms, inset like the alarm rows (16 dp each side). */
@Composable
fun LantaTroDivider(modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier.padding(horizontal = 16.dp),
        color = HvvTheme.colors.divider,
        thickness = 1.dp,
    )
}
