/*
 * Shows a dialog destination's content full screen over the container color, sliding it up from
 * below when visibleState turns true and back down when it turns false. Each call gives the
 * content a DialogDismissEffect built from the same entry, navigator and visibleState, so
 * dismissing goes through completeTransition.
 */
package app.map.dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry

@Composable
internal fun ModalDialogContent(
    visibleState: MutableState<Boolean>,
    containerColor: State<Color>,
    destination: DialogDestination,
    backStackEntry: NavBackStackEntry,
    navigator: ModalDialogNavigator
) {
    // Both offsets equal the full content height, so entry starts just below the bottom edge and
    // exit ends there, each taking 350 ms.
    AnimatedVisibility(
        visible = visibleState.value,
        modifier = Modifier
            .fillMaxSize()
            .background(containerColor.value),
        enter = slideInVertically(
            initialOffsetY = { it },
            animationSpec = tween(durationMillis = 350)
        ),
        exit = slideOutVertically(
            targetOffsetY = { it },
            animationSpec = tween(durationMillis = 350)
        )
    ) {
        // The content gets its entry and a dismiss effect bound to the same entry and visibility.
        destination.content(
            backStackEntry,
            DialogDismissEffect(destination, navigator, backStackEntry, visibleState),
            currentComposer, 0
        )
    }
}
