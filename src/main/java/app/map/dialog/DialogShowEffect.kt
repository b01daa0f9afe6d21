/*
 * Holds the same four values as DialogDismissEffect and passes them to completeTransition when
 * invoked; unlike that class, it is not typed as a function.
 */
package app.map.dialog

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import app.map.dialog.completeTransition as f

internal class DialogShowEffect(
    private val destination: DialogDestination,
    private val navigator: ModalDialogNavigator,
    private val backStackEntry: NavBackStackEntry,
    private val visibleState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        f(destination, navigator, backStackEntry, visibleState)
    }
}
