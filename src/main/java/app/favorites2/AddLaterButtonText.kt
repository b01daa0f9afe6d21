/*
 * Shows the localized add-later label as underlined text in the theme's button typography, for use
 * as a button's row content.
 */
package app.favorites2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme

/**
 * It implements the RowScope content type so it can fill a button slot; the scope is never read.
 */
object AddLaterButtonText : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope): Unit {
        val string = stringResource(R.string.favorites_add_later);
        Text(
            text = string,
            textDecoration = TextDecoration.Underline,
            style = HvvTheme.typographies.button
        )
    }

}
