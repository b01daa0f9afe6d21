/*
 * Renders a button label as text loaded from a string resource, styled with the theme's button
 * typography.
 */
package app.ui2

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.route.compose.HvvTheme

/**
 * The RowScope receiver means this can be called only inside row content, such as a button body.
 */
@Composable
private fun RowScope.ButtonLabel(
    @StringRes labelResId: Int,
) {
    Text(
        text = stringResource(id = labelResId),
        style = HvvTheme.typographies.button,
    )
}
