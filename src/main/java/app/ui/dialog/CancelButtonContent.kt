/*
 * Provides the row content for a cancel text button: the shared cancel string, underlined, in the
 * theme's button typography. InfoDialogCard passes it as its secondary button's content.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R

internal val CancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.common_cancel),
        textDecoration = TextDecoration.Underline,
        style = HvvTheme.typographies.button
    )
}
