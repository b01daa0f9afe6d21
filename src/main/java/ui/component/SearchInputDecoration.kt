/*
 * Decorates a search text field as a padded row. While the value is empty, a weighted box layers a
 * hint text under the field's own inner text field. Once text exists, a round, tinted close icon
 * appears to the right. Tapping the icon calls onClear, passes an empty TextFieldValue to
 * onTextChange and asks the keyboard controller to show, so the caller owns both the value and
 * what clearing means.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.modifier.clickable
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R

@Composable
fun SearchInputDecoration(
    value: TextFieldValue,
    onClear: () -> Unit,
    onTextChange: (TextFieldValue) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    innerTextField: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the box all width the icon leaves free, so the field shrinks instead of
        // pushing the icon out. With no icon, the box fills the row.
        Box(modifier = Modifier
            .weight(1f)
            .padding(horizontal = 12.dp, vertical = 0.dp)) {
            // Placeholder shown while the field is empty
            if (value.text.isEmpty()) {
                Text(
                    text = stringResource(R.string.announcements_search_line),
                    color = HvvTheme.colors.inputHint,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = HvvTheme.typographies.copy2,
                )
            }
            // Drawn after the hint in the same Box, so the text field sits on top of the
            // placeholder at the same start position.
            innerTextField()
        }

        if (value.text.isNotEmpty()) {
            // Padding placed after the click modifier widens the tap target to 28dp (6 + 16 + 6)
            // around the 16dp glyph.
            Image(
                painter = painterResource(R.drawable.ic_close_big),
                contentDescription = stringResource(R.string.a11y_clear_textfield),
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(tag = "Announcement.SearchInput.clear") {
                        onClear()
                        // An empty TextFieldValue resets text and selection together. The keyboard
                        // is then reopened so typing can continue; this step does nothing when the
                        // controller is null.
                        onTextChange(TextFieldValue())
                        keyboardController?.show()
                    }
                    .padding(6.dp)
                    .size(16.dp),
                colorFilter = ColorFilter.tint(HvvTheme.colors.inputHint),
            )
        }
    }
}
