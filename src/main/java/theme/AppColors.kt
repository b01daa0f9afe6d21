package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.route.compose.HvvColors
import app.route.compose.HvvTheme

/** The current theme's colours, as the screens that import theme.appColors read them. */
@Composable
@ReadOnlyComposable
fun appColors(): HvvColors = HvvTheme.colors
