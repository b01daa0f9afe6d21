/*
 * Holds one composable lambda, callable only inside an AnimatedVisibilityScope, that draws a Box
 * filling all available space and painted with the background colour read from the current
 * LocalColors.
 */
package app.route.state

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.util.applyIfWithDefaults
import app.modifier.consumeClicks
import app.route.compose.LocalColors

object AnimatedBackgroundContent {

  val instance : @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize().background(LocalColors.current.background)
            .consumeClicks().applyIfWithDefaults(),
    )
  }
}
