/*
 * Semantics block given to the drawer overlay through clearAndSetSemantics. Accessibility services
 * see the area as a button described by R.string.a11y_home, and activating it runs action and then
 * closes the drawer.
 */
package drawer

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class HomeButtonSemantics(
    private val context: Context,
    private val scope: CoroutineScope,
    private val action: () -> Unit,
    private val state: HostStates,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = context.getString(R.string.a11y_home)
        semantics.role = Role.Button
        semantics.onClick {
            scope.launch {
                action.invoke()
                state.drawerState.close()
            }
            // Returns true right after launching, so the click is reported as handled before
            // action and the drawer close have run.
            true
        }
    }
}
