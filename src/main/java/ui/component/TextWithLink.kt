package ui.component

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

@Composable
fun TextWithLink(
    modifier: Modifier = Modifier,
    text: String,
    linkText: String,
    url: String = linkText,
    style: TextStyle,
    color: Color,
    linkColor: Color = color,
    linkStyle: SpanStyle =
        style.toSpanStyle().copy(textDecoration = TextDecoration.Underline),
    onLinkClick: (String, String) -> Unit,
    tag: String? = null,
) {
    // Case-insensitive and first match only, so "Terms" in text "See terms" matches at index 4,
    // and later repeats are never linked.
    val startIndex = text.indexOf(linkText, ignoreCase = true)
    val endIndex = startIndex + linkText.length

    val annotatedText =
        buildAnnotatedString {
            // Spans may be added before the text is appended; this base colour covers the whole
            // text, and the link span below overrides it on its range.
            addStyle(
                style =
                    SpanStyle(
                        color = color,
                        fontSize = style.fontSize,
                        fontWeight = style.fontWeight,
                        fontFamily = style.fontFamily,
                        textDecoration = style.textDecoration,
                    ),
                start = 0,
                end = text.length,
            )

            append(text)

            addStyle(
                style = linkStyle.copy(color = linkColor),
                start = startIndex,
                end = endIndex,
            )

            // The "URL" tag carries the url on the link range so the click handler can find it by
            // offset.
            addStringAnnotation(
                tag = "URL",
                annotation = url,
                start = startIndex,
                end = endIndex,
            )
        }

    val clickableModifier =
        modifier.clearAndSetSemantics {
            contentDescription = text
            // An empty tag is set when none is given, since the property takes a non-null String.
            testTag = tag ?: ""

            onClick {
                onLinkClick(linkText, url)
                true
            }
        }

    ClickableText(
        text = annotatedText,
        modifier = clickableModifier,
        style = style,
        onClick = UrlClickHandler(annotatedText, onLinkClick, linkText, url),
    )
}
