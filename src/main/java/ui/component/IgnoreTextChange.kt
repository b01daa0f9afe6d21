/*
 * Shared text-change callback that discards every TextFieldValue it receives.
 */
package ui.component

import androidx.compose.ui.text.input.TextFieldValue

internal val IgnoreTextChange: (TextFieldValue) -> Unit = { /* NoOp */ }
