/*
 * Click handler that checks whether the tapped offset falls inside any "URL" annotation and, if
 * so, reports the stored tag and url rather than the annotation's own values.
 */
package ui.component

import androidx.compose.ui.text.AnnotatedString

internal class UrlClickHandler(
    private val annotatedText: AnnotatedString,
    private val onUrlClick: (String, String) -> Unit,
    private val tag: String,
    private val url: String,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        if (annotatedText.getStringAnnotations("URL", offset, offset).firstOrNull() != null) {
            onUrlClick.invoke(tag, url)
        }
    }
}
