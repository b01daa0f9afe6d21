/*
 * Builds the content of a lazy column with a footer inside a box-with-constraints scope. The list
 * and footer settings captured at construction are passed, together with the box scope, to a
 * LazyColumnLayout measure policy. A SubcomposeLayout then measures and places the content with
 * that policy, which is cached across recompositions.
 */
package ui.component

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.SubcomposeLayout

/**
 * Content of the BoxWithConstraints in LazyColumnWithFooter: a [SubcomposeLayout] whose
 * [LazyColumnLayout] measure policy is remembered for the box scope and the list settings.
 */
class LazyColumnWithFooterLayout(
    private val modifier: androidx.compose.ui.Modifier,
    private val listState: androidx.compose.foundation.lazy.LazyListState,
    private val contentPadding: androidx.compose.foundation.layout.PaddingValues,
    private val reverse: Boolean,
    private val vertical: androidx.compose.foundation.layout.Arrangement.Vertical,
    private val horizontal: androidx.compose.ui.Alignment.Horizontal,
    private val flingBehavior: androidx.compose.foundation.gestures.FlingBehavior,
    private val scrollEnabled: Boolean,
    private val itemContent: androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
    private val footer: @Composable () -> Unit,
    private val density: androidx.compose.ui.unit.Density,
    private val measuredFooter: androidx.compose.runtime.MutableState<Boolean>,
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(p1: BoxWithConstraintsScope) {
        // measuredFooter goes into the policy but is not a remember key, so the cached policy
        // keeps the state object it was first built with until another key changes.
        val measurePolicy = remember(p1, listState, contentPadding, reverse, vertical, horizontal, flingBehavior, scrollEnabled, itemContent, footer, density) {
            LazyColumnLayout(listState, contentPadding, reverse, vertical, horizontal, flingBehavior, scrollEnabled, itemContent, footer, measuredFooter, density, p1)
        }
        SubcomposeLayout(
            modifier,
            measurePolicy,
        )
    }
}
