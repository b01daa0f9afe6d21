/*
 * Shows a centered label signalling that more items follow, styled with the theme's headline
 * typography and primary text shade, with a separate spoken label for accessibility.
 */
package ui.component

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.compose.util.spToDp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.color.primaryShade
import app.route.compose.HvvTheme

@Composable
fun MoreItemsIndicator(
    modifier: Modifier = Modifier,
    // Minimum width derived from a 16sp text size
    minWidth: Dp = spToDp(16.sp),
) {
    // Used only as the content description, so screen readers announce this string rather than the
    // visible body text.
    val text = stringResource(R.string.a11y_and_more)
    val body = stringResource(R.string.home_info_more_services)
    val typography = HvvTheme.typographies
    val colors = HvvTheme.colors
    // clearAndSetSemantics drops the Text's own semantics, so only the description is read; sizeIn
    // sets a minimum width that longer text can still exceed.
    Text(
        modifier =
            modifier
                .clearAndSetSemantics { contentDescription = text }
                .sizeIn(minWidth = minWidth),
        text = body,
        color = primaryShade(colors.text),
        style = typography.headline2,
        textAlign = TextAlign.Center,
    )
}
