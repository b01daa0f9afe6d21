/*
 * No-op callback for a TextFieldValue, so typed input is not stored anywhere.
 */
package ui.component

import androidx.compose.ui.text.input.TextFieldValue

object IgnoreTextFieldValueLambda : Function1<TextFieldValue, Unit> {
            override fun invoke(value: TextFieldValue) {
                // Intentionally does nothing.
            }
        }
