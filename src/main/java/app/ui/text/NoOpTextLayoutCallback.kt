/*
 * Text layout callback that ignores every result, shared as one object.
 */
package app.ui.text

import androidx.compose.ui.text.TextLayoutResult

object NoOpTextLayoutCallback : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {
        // no-op
    }
}
