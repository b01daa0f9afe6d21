/*
 * Draws a themed button as a Material Surface holding a centred column with a title and an
 * optional subtitle. The caller's colours and elevation are resolved against the enabled flag, and
 * the elevation also against the shared interaction source, so a press may change the shadow. The
 * test tag is set through semantics on the caller's modifier.
 */
package ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag as testTagProperty
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.route.compose.AppTheme

/**
 * Themed button with a title, optional subtitle and test tag. The minimum touch-target size is
 * not enforced, so the button keeps the given height.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    subtitle: String? = null,
    testTag: String,
    height: Dp = 50.dp,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: ButtonColors = AppTheme.colors.primaryButtonColors,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
    elevation: ButtonElevation? = ButtonDefaults.elevation(defaultElevation = 0.dp),
    shape: Shape = AppTheme.shapes.pill,
    border: BorderStroke? = null,
    onClick: () -> Unit,
) {
    // The provider wraps the whole Surface, so its click area isn't grown to the minimum
    // interactive size: with height = 36.dp the button measures 36dp tall rather than 48dp.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // The content colour is always fully opaque, whatever alpha the colours give it.
        val contentColor = colors.contentColor(enabled).value.copy(alpha = 1.0f)
        // Surface handles the click and the enabled state: a disabled button shows but can't be clicked.
        Surface(
            onClick = onClick,
            modifier = modifier.semantics { testTagProperty = testTag },
            enabled = enabled,
            shape = shape,
            color = colors.backgroundColor(enabled).value,
            contentColor = contentColor,
            border = border,
            elevation = elevation?.elevation(enabled, interactionSource)?.value ?: 0.dp,
            interactionSource = interactionSource,
        ) {
            // The height is a minimum, not a fixed size, and it includes the padding. With the
            // defaults (50dp, 4dp vertical padding) the text gets at least 42dp, and a taller
            // title plus subtitle makes the button taller.
            Column(
                Modifier.defaultMinSize(minHeight = height).padding(contentPadding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The text has no line limit, so a long title wraps onto more lines and the button
                // grows in height.
                Text(text, style = AppTheme.typographies.button, textAlign = TextAlign.Center)
                // A null subtitle adds no second Text, but an empty string still adds one that
                // takes a caption2 line of height.
                if (subtitle != null) {
                    Text(subtitle, style = AppTheme.typographies.caption2, textAlign = TextAlign.Center)
                }
            }
        }
    }
}
