/*
 * Semantics block that lets accessibility services read a switch-like element. The description is
 * the label followed by an on or off phrase from string resources, each on its own line. When the
 * checked state is known, the element also gets the Switch role and a click action that toggles
 * the state.
 */
package ui.component

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import de.eos.uptrade.android.fahrinfo.hamburg.R

class SwitchSemantics(
    private val checked: Boolean?, private val label: String, private val context: Context,
    private val onCheckedChange: (Boolean) -> Unit
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = with(receiver) {
        contentDescription = buildString {
            appendLine(label)
            // A null checked leaves only the label line, with no role and no click action, so the
            // element is not announced as a switch.
            if (checked == true) {
                append(context.getString(R.string.a11y_switch_on))
                appendLine()
            } else if (checked == false) {
                append(context.getString(R.string.a11y_switch_off))
                appendLine()
            }
        }
        if (checked != null) {
            role = Role.Switch
            // The click reports the opposite of the current state and returns true to mark the
            // action as handled.
            onClick { onCheckedChange(!checked); true }
        }
    }
}
