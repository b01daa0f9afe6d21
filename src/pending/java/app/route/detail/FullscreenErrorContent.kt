/*
 * Shows a full-screen error that fills the available space, scrolls vertically and sits slightly
 * above centre. The caller's padding is applied last, after verticalScroll, so it lies inside the
 * scrolling content and scrolls with it.
 */
package app.route.detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import app.compose.util.applyIf
import app.error.ErrorState
import app.route.compose.HvvTheme
import ui.fullscreen.FullscreenError

class FullscreenErrorContent(
  private val error: ErrorState
) {
  @Composable
  operator fun invoke(contentPadding: PaddingValues) {
    val scrollState = rememberScrollState ()
    // A vertical bias of -0.35 moves the content about a third of the way from the centre toward
    // the top.
    val alignment = BiasAlignment (0.0f,-0.35f)
    val filledModifier = Modifier.fillMaxSize ()
    val scrollModifier = filledModifier.verticalScroll (scrollState)
    val highContrast = HvvTheme.isHighContrastMode
    // In high-contrast mode the extra scroll effect is left out, but plain scrolling still works.
    val applyScrollEffect = !highContrast
    val scrollEffect = remember (scrollState) { ScrollStateLambda (scrollState, 15) }
    val contentModifier = scrollModifier.applyIf (applyScrollEffect, scrollEffect).padding (contentPadding)
    FullscreenError (contentModifier, error, contentAlignment = alignment)
  }
}
