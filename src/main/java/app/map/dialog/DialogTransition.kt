package app.map.dialog

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.delay

/**
 * Closes a modal dialog: starts the exit slide of ModalDialogContent, waits its 350 ms, then pops
 * the entry; DisposeEffectHandle marks the transition complete and calls onDismiss when it leaves.
 */
internal suspend fun completeTransition(
    destination: DialogDestination,
    navigator: ModalDialogNavigator,
    backStackEntry: NavBackStackEntry,
    visibleState: MutableState<Boolean>
) {
    visibleState.value = false
    delay(350)
    navigator.popBackStack(backStackEntry, false)
}
