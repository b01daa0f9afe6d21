/*
 * Styles only the action words inside the sentence, then turns the whole Text into one button
 * whose click label is those same words, so the tap target is the full sentence and not just the
 * underlined part.
 */
package ui.component

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import app.route.compose.AppTheme

/** A sentence whose action words are underlined in the link colour; a tap anywhere on it acts. */
@Composable
fun ActionLinkText(modifier: Modifier = Modifier, text: String, actionText: String, style: TextStyle, color: Color, onClick: () -> Unit) {
    // indexOf is case-sensitive and finds only the first match, giving -1 when the words are
    // absent. For "Read the terms" with "terms", start is 9 and the span covers 9 to 14. A miss
    // leaves the text unstyled but still clickable.
    val start = text.indexOf(actionText)
    val annotated = buildAnnotatedString {
        append(text)
        if (start >= 0) {
            addStyle(SpanStyle(color = AppTheme.colors.textLink, textDecoration = TextDecoration.Underline), start, start + actionText.length)
        }
    }
    Text(annotated, modifier.clickable(onClickLabel = actionText, role = Role.Button, onClick = onClick), color = color, style = style)
}
