package colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.color.primaryShade

/** An icon's tint from a theme colour, at the theme's high emphasis (as [ColorResolver.resolve]). */
@Composable
@ReadOnlyComposable
fun iconTint(color: Color): Color = primaryShade(color)

/** A text's colour from a theme colour, at the theme's high emphasis (as [ColorResolver.resolve]). */
@Composable
@ReadOnlyComposable
fun textColor(color: Color): Color = primaryShade(color)
