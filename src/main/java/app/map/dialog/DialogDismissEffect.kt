/*
 * Suspend lambda that runs completeTransition with its destination, navigator, back-stack entry
 * and visibility state; ModalDialogContent hands one to each dialog's content as its dismiss
 * effect.
 */
package app.map.dialog

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import app.map.dialog.completeTransition as f

internal class DialogDismissEffect(
    private val destination: DialogDestination,
    private val navigator: ModalDialogNavigator,
    private val backStackEntry: NavBackStackEntry,
    private val visibleState: MutableState<Boolean>
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        f(destination, navigator, backStackEntry, visibleState)
    }
}
