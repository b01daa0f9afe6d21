/*
 * A menu icon for the bottom bar. It is declared on RowScope, so it can only be placed in a Row.
 * It is tinted with contentColor and passes taps, tagged "BottomBar.menu", to onMenuClick.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.util.withSpSize
import app.modifier.clickable
import de.eos.uptrade.android.fahrinfo.hamburg.R

@Composable
fun RowScope.BottomBarMenuButton(onMenuClick: () -> Unit, contentColor: Color) {
    // Clip comes before the click handling and the 16 dp padding after it, so the clickable area
    // is circular and includes the padding.
    Icon(
        painter = painterResource(R.drawable.ic_menu),
        contentDescription = stringResource(R.string.a11y_menu),
        modifier = Modifier
            .clip(CircleShape)
            .clickable("BottomBar.menu", onClick = onMenuClick)
            .padding(16.dp)
            .withSpSize(24),
        tint = contentColor,
    )
}
