/*
 * Navigator registered as "modalDialog" that keeps dialog entries on its NavigatorState.
 * Navigating pushes entries and popping starts a pop with transition, and the entry stays in
 * transition until the host calls onTransitionComplete. backStack exposes the resulting list.
 */
package app.map.dialog

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import kotlinx.coroutines.flow.StateFlow
import app.ui2.EmptyAction4 as DialogDefaults
import androidx.compose.runtime.internal.composableLambdaInstance

@Navigator.Name("modalDialog")
class ModalDialogNavigator : Navigator<DialogDestination>() {

    override fun createDestination(): DialogDestination =
        DialogDestination(
            this,
            DialogProperties(),
            Color.Unspecified.value.toLong(),
            true,
            DialogDefaults,
            composableLambdaInstance(0, false) { _: NavBackStackEntry, _: DialogDismissEffect -> }
        )

    /**
     * Pushes each entry in list order; options and extras are ignored.
     */
    override fun navigate(
        entries: List<NavBackStackEntry>,
        options: NavOptions?,
        navigatorExtras: Extras?
    ) = entries.forEach(state::push)

    /**
     * The popped entries stay marked as transitioning until onTransitionComplete is called for
     * them.
     */
    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) =
        state.popWithTransition(popUpTo, savedState)

    fun onTransitionComplete(entry: NavBackStackEntry) = state.markTransitionComplete(entry)

    /** The dialog entries on the back stack, in order; the host draws each of them. */
    val backStack: StateFlow<List<NavBackStackEntry>>
        get() = state.backStack
}
