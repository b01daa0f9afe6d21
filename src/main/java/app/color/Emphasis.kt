package app.color

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.route.compose.LocalOpacities

/*
 * Text and icons in a colour at the theme's emphasis: high for primary content, medium for
 * secondary content. The opacities follow the scheme (high contrast keeps secondary text darker).
 */

@Composable
@ReadOnlyComposable
fun primaryShade(color: Color): Color = color.copy(alpha = LocalOpacities.current.emphasisHigh)

@Composable
@ReadOnlyComposable
fun secondaryShade(color: Color): Color = color.copy(alpha = LocalOpacities.current.emphasisMedium)

@Composable
@ReadOnlyComposable
fun Color.highEmphasis(): Color = primaryShade(this)

@Composable
@ReadOnlyComposable
fun Color.mediumEmphasis(): Color = secondaryShade(this)

/**
 * The theme's colours are already Compose colours: the conversion that some screens still call
 * hands the colour back as it is.
 */
fun Color.toComposeColor(): Color = this
