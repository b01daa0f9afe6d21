/*
 * No-op handler that accepts a TextFieldValue and returns Unit without side effects.
 */
package announcements.overview

import androidx.compose.ui.text.input.TextFieldValue

/** Ignores the new value. */
object TextFieldValueLambda : Function1<TextFieldValue, Unit> {
    public override fun invoke(p0: TextFieldValue) {
    }
}
