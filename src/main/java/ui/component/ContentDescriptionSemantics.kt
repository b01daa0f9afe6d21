/*
 * Builds an accessibility content description from a text and a selected flag, using one of two
 * formats. The constructor that was used picks the format, and the localized strings are resolved
 * through the stored Context only when the semantics block runs.
 */
package ui.component

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import de.eos.uptrade.android.fahrinfo.hamburg.R

internal class ContentDescriptionSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The (context, selected, text) constructor sets 0 and the (text, selected, context)
     * constructor sets 1, so argument order alone decides the format.
     */
    private val mode: Int
    private val context: Context
    private val selected: Boolean
    private val text: String

    constructor(context: Context, selected: Boolean, text: String) {
        this.mode = 0
        this.context = context
        this.selected = selected
        this.text = text
    }

    constructor(text: String, selected: Boolean, context: Context) {
        this.mode = 1
        this.text = text
        this.selected = selected
        this.context = context
    }

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Mode 0 puts text into a selected or not-selected placeholder string. Mode 1 puts text on
        // its own line, then the switch-on or switch-off phrase, followed by a trailing newline.
        if (mode == 0) {
            semantics.contentDescription = context.getString(
                if (selected) R.string.a11y_selected_with_placeholder else R.string.a11y_not_selected_with_placeholder,
                text
            )
        } else {
            val buffer = StringBuilder()
            buffer.appendLine(text)
            if (selected) {
                buffer.append(context.getString(R.string.a11y_switch_on))
                buffer.append('\n')
            } else {
                buffer.append(context.getString(R.string.a11y_switch_off))
                buffer.append('\n')
            }
            semantics.contentDescription = buffer.toString()
        }
    }
}
