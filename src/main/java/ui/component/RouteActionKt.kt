/*
 * Renders one route filter option as a full-width outlined button. Its shape and colours come from
 * the app theme, and its border is 2 dp wide, tinted with the theme's enabled content colour.
 */
package ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme as MaterialTheme2

/**
 * Full-width outlined button for the route action of the given [type]; clicks are handled by a
 * [DispatchLambda] over [onSelect] and [type].
 */
@androidx.compose.runtime.Composable
fun RouteAction(modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.Companion, type: FilterState, onSelect: (FilterState) -> kotlin.Unit = NoOpLambda2) {
    val enabled = true
    val shape = MaterialTheme2.shapes.outlinedButton
    val colors = MaterialTheme2.colors.buttonColors
    val border = BorderStroke(2.dp, colors.contentColor(enabled).value)
    val padding = PaddingValues(16.dp, 10.dp)
    // The click lambda is remembered per onSelect and type, so the button keeps the same instance
    // until either changes; the cast to () -> Unit is unchecked.
    @Suppress("UNCHECKED_CAST")
    val onClick = remember(onSelect, type) { DispatchLambda(0, onSelect, type) as () -> Unit }
    androidx.compose.material.OutlinedButton(onClick = onClick, modifier = modifier.fillMaxWidth(), shape = shape, border = border, colors = colors, contentPadding = padding, content = { RouteActionContent(type) })
}
