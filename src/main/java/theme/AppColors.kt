package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.route.compose.HvvColors
import app.route.compose.HvvShapes
import app.route.compose.HvvTheme
import app.route.compose.HvvTypographies

/** The current theme's colours, as the screens that import theme.appColors read them. */
@Composable
@ReadOnlyComposable
fun appColors(): HvvColors = HvvTheme.colors

/** The current theme's shapes, as the screens that import theme.appShapes read them. */
@Composable
@ReadOnlyComposable
fun appShapes(): HvvShapes = HvvTheme.shapes

/** The current theme's text styles, as the screens that import theme.appTypography read them. */
@Composable
@ReadOnlyComposable
fun appTypography(): HvvTypographies = HvvTheme.typographies
