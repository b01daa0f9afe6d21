/*
 * Supplies the content of a cancel text button, underlined and styled like the add-periods button.
 */
package app.alarm.timeselection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * Typed as a RowScope extension, so it fits a button's content slot directly.
 */
internal val CancelButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.common_cancel),
        textDecoration = TextDecoration.Underline,
        style = HvvTheme.typographies.textButton,
    )
}
