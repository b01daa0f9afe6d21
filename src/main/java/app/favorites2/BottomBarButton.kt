/*
 * Builds a pill-shaped themed TextButton that runs the supplied callback on click and shows
 * AddLaterButtonText as its label.
 */
package app.favorites2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

class BottomBarButton(private val onClick: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The outer padding keeps the button 24dp from each side, 8dp from above and 24dp from
        // below; contentPadding separately insets the label inside the pill.
        TextButton(onClick = onClick, modifier = Modifier.padding(horizontal = 24.dp).padding(top = 8.dp, bottom = 24.dp),
            shape = HvvTheme.shapes.pill, colors = HvvTheme.colors.buttonColors, contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp),
            content = { AddLaterButtonText(this) })
    }

}
