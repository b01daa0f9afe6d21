package ui.component

import app.route.compose.HvvTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.color.primaryShade
import app.color.secondaryShade
import app.modifier.clickable
import app.ui.text.ClickableText

/**
 * Composable function to display a key-value pair.
 *
 * @param modifier Modifier for the composable.
 * @param key The key text.
 * @param value The value text.
 * @param onClick Lambda to be executed on click.
 */
@Composable
fun KeyValueView(
    modifier: Modifier = Modifier,
    key: String,
    value: String?,
    onClick: (String, String?) -> Unit = { _: String, _: String? -> },
) {
    // Only the value is clickable. The key is plain text, and its width is capped at 200dp so a
    // long key cannot push the value off the row.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = key,
            modifier =
                Modifier.widthIn(max = 200.dp),
            color = primaryShade(HvvTheme.colors.text),
            style = HvvTheme.typographies.headline2,
        )
        // A null value is shown as an empty string, but onClick still receives the original null,
        // so callers can tell an absent value from an empty one.
        ClickableText(
            text = value ?: "",
            color = secondaryShade(HvvTheme.colors.text),
            style = HvvTheme.typographies.copy2,
            modifier =
                Modifier.padding(start = 16.dp).clickable(tag = "KeyValue.value") {
                    onClick(key, value)
                },
        )
    }
}
