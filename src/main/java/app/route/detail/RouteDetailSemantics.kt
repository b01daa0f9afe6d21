package app.route.detail

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/** Semantics of the route detail's bottom sheet. */
internal object RouteDetailSemantics {
    /**
     * The sheet's header (its drag handle) stands for one button, the one that moves the sheet:
     * what it draws says nothing to a screen reader.
     */
    val header: SemanticsPropertyReceiver.() -> Unit = { role = Role.Button }
}
