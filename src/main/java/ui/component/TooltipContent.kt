/*
 * Builds the body of a tooltip card as one row holding the message text and a close icon. The
 * message comes from a string resource when one is given, otherwise from a builder that receives a
 * Context. The inlineContent map lets that annotated text embed placeholders. The whole row and
 * the icon both call the same onDismiss, so tapping anywhere on the card closes it just as the
 * icon does.
 */
package ui.component

import app.route.compose.HvvTheme
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import android.content.Context
import app.common.util.getContext
import app.modifier.accessibleClickable
import de.eos.uptrade.android.fahrinfo.hamburg.R

@Composable
fun TooltipContent(
    onDismiss: () -> Unit,
    @StringRes messageResId: Int?,
    buildText: ((Context) -> AnnotatedString)?,
    inlineContent: Map<String, InlineTextContent>,
) {
    Row(
        modifier = Modifier
            .accessibleClickable(
                tag = "TooltipOverlay.card",
                color = HvvTheme.colors.tooltipBackground,
            ) { onDismiss() },
        horizontalArrangement = Arrangement.Start,
    ) {
        // A string resource wins over the text builder; without either the text stays empty
        val text = messageResId
            ?.let { buildAnnotatedString { append(stringResource(it)) } }
            ?: buildText?.invoke(getContext())
            ?: buildAnnotatedString {}

        // Weight 1f gives the text all width the icon does not need, so long messages wrap instead
        // of pushing the icon off. The end padding is zero because the icon's own padding
        // separates the two.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = 24.dp, end = 0.dp, top = 16.dp, bottom = 16.dp),
            text = text,
            color = HvvTheme.colors.tooltipContent,
            style = HvvTheme.typographies.copy2,
            inlineContent = inlineContent,
        )

        // The icon gets its own click handler on top of the row's. Clipping before the click
        // modifier and padding after it give a round target of 32dp (8 + 16 + 8) around the 16dp
        // glyph.
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.a11y_dismiss_tooltip),
            modifier = Modifier
                .clip(CircleShape)
                .accessibleClickable(
                    tag = "TooltipOverlay.dismiss",
                    color = HvvTheme.colors.tooltipBackground,
                ) { onDismiss() }
                .padding(8.dp)
                .size(16.dp),
            colorFilter = ColorFilter.tint(HvvTheme.colors.tooltipContent),
        )
    }
}
