/*
 * Two composables draw text with a highlighted part. The first finds linkText inside text,
 * ignoring case, styles that range with linkStyle in linkColor and marks it with a URL annotation,
 * and reports linkText and url through onLinkClick both on tap and on the accessibility click. The
 * second builds a card row whose detail text is restyled wherever it carries HIGHLIGHT_TAG
 * annotations.
 */
package ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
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
    // indexOf gives -1 when linkText is absent; for text "Read the Terms" and linkText "terms" it
    // gives start 9 and end 14.
    val startIndex = text.indexOf(linkText, ignoreCase = true)
    val endIndex = startIndex + linkText.length

    val annotatedText =
        buildAnnotatedString {
            // Base span over the whole text carries color and the font settings of style; the link
            // style added later overrides it inside the link range.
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

            // With no match, the text gets no link styling or URL annotation, though the
            // accessibility click below still calls onLinkClick.
            if (startIndex >= 0) {
                addStyle(
                    style = linkStyle.copy(color = linkColor),
                    start = startIndex,
                    end = endIndex,
                )

                // Marks the link range with the tag URL and url as its value.
                addStringAnnotation(
                    tag = "URL",
                    annotation = url,
                    start = startIndex,
                    end = endIndex,
                )
            }
        }

    val clickableModifier =
        modifier.clearAndSetSemantics {
            contentDescription = text
            // A null tag becomes an empty test tag.
            testTag = tag ?: ""

            onClick {
                onLinkClick(linkText, url)
                // Returning true reports the action as handled.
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

/**
 * An announcement card's text: the title (in titleColor) and the subtitle on the first line, the
 * detail below it in detailColor, with spanStyle over the detail's ranges annotated
 * [HIGHLIGHT_TAG]; trailingContent ends the row. The row carries contentTag as its test tag.
 */
@Composable
fun TextWithLink(
    title: String,
    subtitle: String,
    titleColor: Color,
    detail: AnnotatedString,
    detailColor: Color,
    spanStyle: SpanStyle,
    textStyle: TextStyle,
    contentTag: String,
    modifier: Modifier = Modifier,
    trailingContent: @Composable () -> Unit = {},
) {
    // The separator and subtitle take the color of textStyle, since only title is wrapped in the
    // titleColor style.
    val heading =
        buildAnnotatedString {
            withStyle(SpanStyle(color = titleColor, fontWeight = FontWeight.SemiBold)) { append(title) }
            append(" · ")
            append(subtitle)
        }
    val body =
        buildAnnotatedString {
            append(detail)
            // detail is appended at offset 0, so its annotation ranges map unchanged onto body;
            // ranges with other tags are kept but not restyled.
            detail.getStringAnnotations(HIGHLIGHT_TAG, 0, detail.length).forEach {
                addStyle(spanStyle, it.start, it.end)
            }
        }
    Row(modifier.testTag(contentTag), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the column the width left after trailingContent is measured, keeping
        // trailingContent at the end of the row.
        Column(Modifier.weight(1f)) {
            Text(heading, style = textStyle, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // detailColor replaces the color of textStyle for the body, while spanStyle colors
            // still win on highlighted ranges.
            Text(body, style = textStyle, color = detailColor, maxLines = 3, overflow = TextOverflow.Ellipsis)
        }
        trailingContent()
    }
}

/** The annotation tag whose ranges [TextWithLink]'s card form draws in its spanStyle. */
const val HIGHLIGHT_TAG = "highlight"
