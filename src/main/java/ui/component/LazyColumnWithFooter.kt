/*
 * Provides a lazy vertical list with a trailing footer composable, keeping the usual LazyColumn
 * parameters. It reads the current density, remembers an expanded flag, then builds a
 * LazyColumnWithFooterLayout inside BoxWithConstraints. That layout receives every argument plus
 * the density and flag, and is then invoked with the box scope.
 */
package ui.component

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

@Composable
fun LazyColumnWithFooter(
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
    footer: @Composable () -> Unit
) {
    // Read here because composition locals are only reachable from composable code, and the layout
    // object receives the density as a plain value.
    val density: Density = LocalDensity.current
    // Remembered so the flag survives recompositions; it starts false on first composition.
    val expandedState: MutableState<Boolean> = remember { mutableStateOf(false) }

    BoxWithConstraints {
        val layout = LazyColumnWithFooterLayout(
            modifier,
            listState,
            contentPadding,
            reverseLayout,
            verticalArrangement,
            horizontalAlignment,
            flingBehavior,
            userScrollEnabled,
            content,
            footer,
            density,
            expandedState
        )
        // Invoking with the box scope gives the layout access to the measured constraints.
        layout(this)
    }
}
