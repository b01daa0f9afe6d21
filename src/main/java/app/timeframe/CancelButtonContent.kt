/*
 * Supplies the label for a cancel button: the shared cancel string in the theme's button
 * typography, underlined, usable directly as a RowScope content slot.
 */
package app.timeframe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme

internal val CancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.common_cancel),
        style = HvvTheme.typographies.button,
        textDecoration = TextDecoration.Underline
    )
}
