package accessibility

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/** The bottom bar's tickets button, tagged as the bar's menu button is ("BottomBar.menu"). */
object FabSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "BottomBar.tickets"
    }
}
