/*
 * Renders the tooltip_update_action string resource as underlined, button-styled text in a row,
 * using the app theme's typography.
 */
package ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import app.route.compose.AppTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R

@Composable
fun RowScope.tooltipActionLabel() = Text(
    text = stringResource(id = R.string.tooltip_update_action),
    style = AppTheme.typographies.button,
    textDecoration = TextDecoration.Underline
)
