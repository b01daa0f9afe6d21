/*
 * Draws one clickable settings row with the title on the left and, when checked, a 16 dp selection
 * image at the end. The row replaces its children's semantics with a single description built from
 * context, checked and title, so the text and image are not read separately.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.modifier.clickable
import app.route.compose.AppTheme

@Composable
fun SettingsLanguage(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean,
    onClick: () -> Unit = {},
) {
    // Context is read during composition because the semantics description builder takes it as an
    // argument.
    val ctx = LocalContext.current
    Row(
        modifier = modifier
            .clickable(
                "SettingsLanguage",
                onClick = onClick,
            )
            .padding(
                vertical = 16.dp,
            )
            .clearAndSetSemantics(
                ContentDescriptionSemantics(ctx, checked, title)
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val textStyles = AppTheme.typographies
        val colors = AppTheme.colors
        Text(
            modifier = Modifier
                .weight(1f),
            text = title,
            style = textStyles.subline1,
            color = colors.text,
        )
        if (checked) {
            Image(
                painter = painterResource(
                    R.drawable.ic_selected,
                ),
                modifier = Modifier
                    .size(16.dp),
                contentDescription = null,
            )
        }
    }
}
