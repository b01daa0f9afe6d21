/*
 * Draws an error state's action as a centered row of an optional icon followed by the underlined
 * action label. The icon tint and the text color both come from the color parameter, so the two
 * always match.
 */
package ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme
import app.error.ErrorState

@Composable
public fun ButtonContent(item: ErrorState, color: Color) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically) {
        // The icon is skipped when actionIconRes is null. It carries no content description, so
        // the label text alone describes the action.
        item.actionIconRes?.let { icon ->
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp),
                tint = color
            )
        }
        // Unlike the icon, the label is always drawn, and actionRes must resolve to a string
        // resource.
        Text(
            text = stringResource(id = item.actionRes),
            color = color,
            textDecoration = TextDecoration.Underline,
            style = HvvTheme.typographies.copy1
        )
    }
}
