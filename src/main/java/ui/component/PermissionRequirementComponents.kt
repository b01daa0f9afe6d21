/*
 * Renders a bordered notice box with a warning icon, a title, a message and an optional underlined
 * action button. PermissionRequirement presets Requirement with a default attention title and an
 * open-settings button label, so it always shows the button. Requirement drops the button when its
 * text is null and closes the box with padding under the message instead.
 */
package ui.component

import app.route.compose.HvvTheme
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextDecoration
import app.compose.util.withSpSize
import colors.ColorResolver
import de.eos.uptrade.android.fahrinfo.hamburg.R

@Composable
fun PermissionRequirement(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.common_attention),
    message: String,
    onClick: () -> Unit = NoOpAction8
) {
    Requirement(
        modifier = modifier,
        title = title,
        message = message,
        buttonText = stringResource(R.string.common_action_open_settings),
        onClick = onClick
    )
}

@Composable
fun Requirement(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    buttonText: String? = null,
    onClick: () -> Unit = NoOpAction
) {
    Column(
        modifier = modifier.border(BorderStroke(2.dp, ColorResolver.resolve(HvvTheme.colors.requirementBorder))),
        verticalArrangement = Arrangement.Top
    ) {
        // The header is inset 16 dp on start, top and end but only 8 dp below, which keeps the
        // title close to the message.
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            // A null content description leaves the icon out of accessibility announcements, and
            // the tint recolors it with the theme's warning color.
            Image(
                painter = painterResource(R.drawable.ic_warning_footnote),
                contentDescription = null,
                modifier = Modifier.withSpSize(16),
                colorFilter = ColorFilter.tint(HvvTheme.colors.warningIcon)
            )
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 8.dp),
                color = HvvTheme.colors.text,
                style = HvvTheme.typographies.title
            )
        }
        // Bottom padding depends on the button: 0 dp when a button follows, since the button's own
        // padding closes the box, and otherwise 16 dp to match the header's top inset.
        Text(
            text = message,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = if (buttonText != null) 0.dp else 16.dp),
            color = HvvTheme.colors.text,
            style = HvvTheme.typographies.body
        )
        // The button's 8 dp start padding plus its 8 dp horizontal content padding place its text
        // at 16 dp, in line with the title row and the message.
        if (buttonText != null) TextButton(
            onClick = onClick,
            modifier = Modifier.padding(
                start = 8.dp,
                top = 6.dp,
                end = 8.dp,
                bottom = 2.dp
            ),
            shape = HvvTheme.shapes.clickable,
            colors = HvvTheme.colors.textButton,
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 6.dp),
            // The button's text is underlined, like a link.
            content = { Text(buttonText, textDecoration = TextDecoration.Underline, style = HvvTheme.typographies.textButton) }
        )
    }
}
