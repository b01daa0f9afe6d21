/*
 * Shows the route sheet content in a padded BottomSheet inside an AnimatedVisibility scope. Each
 * time layout places the sheet, its measured height in pixels is written into positionState.
 * Dismiss requests are forwarded to onDismiss.
 */
package app.route.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

internal class RouteDetailVisibilityContent(
    private val content: RouteSheetContent,
    private val onDismiss: () -> Unit,
    private val positionState: MutableState<Int>,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The position lambda is remembered, so recompositions reuse the same instance instead of
        // passing a new callback to onGloballyPositioned each time.
        BottomSheet(
            modifier = Modifier
                .padding(8.dp)
                .onGloballyPositioned(
                    remember {
                        { coordinates: LayoutCoordinates ->
                            positionState.value = coordinates.size.height
                        }
                    }
                ),
            content = content,
            onDismissRequest = onDismiss
        )
    }
}
