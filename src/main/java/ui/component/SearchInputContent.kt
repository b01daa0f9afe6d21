/*
 * Draws the inside of the search text field. A padded row holds a weighted box with the
 * placeholder under the inner text field, followed by an optional clear icon. All state comes from
 * constructor values, so the owner must build a new instance whenever the text or enabled flag
 * changes. Clearing goes through both callbacks: onValueChange receives an empty value first, then
 * onClear runs.
 */
package ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.modifier.clickable as clickableTagged
import app.route.compose.LocalColors
import app.route.compose.LocalTypography

/**
 * Decoration box of the search input: draws the placeholder, the inner text field
 * and, while enabled and not empty, a clear button.
 */
class SearchInputContent(
    private val textFieldValue: TextFieldValue,
    private val enabled: Boolean,
    private val tint: Color,
    private val onClear: () -> Unit,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val placeholder: String,
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // The fixed padding of 12dp horizontally and 4dp vertically sets the inset for both the
        // text and the clear icon.
        Row(
            modifier =
                Modifier.padding(
                    horizontal = 12.dp,
                    vertical = 4.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the text area take all width left over after the clear icon, which
            // keeps the icon at the end of the row.
            Box(modifier = Modifier.weight(1f)) {
                // The colour fades between the enabled and disabled colours whenever enabled
                // flips. It is computed even while the placeholder is hidden, so the animation
                // state stays in place.
                val placeholderColor by animateColorAsState(
                    if (enabled) {
                        LocalColors.current.placeholderEnabled
                    } else {
                        LocalColors.current.placeholderDisabled
                    },
                )
                // The placeholder must also be non-blank, so a placeholder of only spaces is never
                // drawn, even for empty text.
                if (textFieldValue.text.isEmpty() && placeholder.isNotBlank()) {
                    // Placeholder is shown only while the field is empty
                    Text(
                        placeholder,
                        modifier = Modifier,
                        color = placeholderColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalTypography.current.placeholderText,
                    )
                }
                // It is drawn after the placeholder, so inside the Box it sits on top of it.
                innerTextField()
            }

            // The clear icon shows only when there is text and the field is enabled. A disabled
            // field keeps its text but has no icon.
            if (textFieldValue.text.isNotEmpty() && enabled) {
                // The modifier order sets the touch target. The clip comes before clickable, so
                // the press feedback is round. The padding comes after clickable, so it lies
                // inside the hit area: 6dp around the 16dp icon gives a 28dp circle.
                Image(
                    painter = painterResource(R.drawable.ic_close_big),
                    contentDescription = stringResource(R.string.a11y_clear_textfield),
                    modifier =
                        Modifier
                            .clip(CircleShape)
                            .clickableTagged(
                                "SearchInput.clear",
                                onClick =
                                    remember(onClear, onValueChange) {
                                        {
                                            // remember is keyed on both callbacks, so this click
                                            // handler is rebuilt only when one of them changes.
                                            onValueChange(TextFieldValue(""))
                                            onClear()
                                        }
                                    },
                            ).padding(6.dp)
                            .size(16.dp),
                    colorFilter = ColorFilter.tint(tint),
                )
            }
        }
    }
}
