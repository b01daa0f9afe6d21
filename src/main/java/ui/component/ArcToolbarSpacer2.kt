/*
 * Draws a full-width 100 dp spacer painted with the theme background, and can be called as a
 * composable slot that takes a box scope and padding values.
 */
package ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

object ArcToolbarSpacer2 : @Composable (BoxScope, PaddingValues) -> Unit {
   @Composable
   override fun invoke(scope: BoxScope, paddingValues: PaddingValues) {
        // Padding comes after height, so the bottom inset is taken out of the 100 dp. The
        // background comes last and paints only the part above that inset; for example, a 24 dp
        // inset leaves 76 dp painted.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(100.dp)
                .padding(bottom = paddingValues.calculateBottomPadding())
                .background(HvvTheme.colors.background)
        )
    }
}
