package app.map.dialog

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.navigation.compose.LocalOwnersProvider
import kotlinx.coroutines.launch

/**
 * Draws the modal dialogs on [navigator]'s back stack above the navigation host. Each entry slides
 * in once it is composed, over its destination's container colour (none when unspecified); when it
 * leaves the back stack its transition is marked complete and the destination's onDismiss runs.
 * Back closes the top entry alone, as its dismiss does (the navigation host's own back would pop the
 * screen under it, and the dialog with it).
 */
@Composable
fun ModalDialogHost(navigator: ModalDialogNavigator) {
    val saveableStateHolder = rememberSaveableStateHolder()
    val backStack by navigator.backStack.collectAsState()
    val scope = rememberCoroutineScope()
    backStack.forEach { entry ->
        val destination = entry.destination as DialogDestination
        val visibleState = remember(entry) { mutableStateOf(false) }
        val color = Color(destination.timeout.toULong())
        val containerColor = animateColorAsState(
            if (visibleState.value && color.isSpecified) color else Color.Transparent,
            label = "modalDialogContainer",
        )
        DisposableEffect(entry) { DisposeEffectHandle(navigator, entry, destination, 0) }
        BackHandler(visibleState.value && destination.dialogProperties.dismissOnBackPress) {
            scope.launch { completeTransition(destination, navigator, entry, visibleState) }
        }
        entry.LocalOwnersProvider(saveableStateHolder) {
            ModalDialogContent(visibleState, containerColor, destination, entry, navigator)
        }
        // Shown only after the first composition, so the enter slide runs.
        LaunchedEffect(entry) { visibleState.value = true }
    }
}
