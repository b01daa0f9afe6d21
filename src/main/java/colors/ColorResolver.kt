package colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.color.primaryShade
import app.color.secondaryShade
import app.route.compose.LocalOpacities

/**
 * Content colours at the theme's emphasis (LocalOpacities): high for content and for the selected
 * item, medium for unselected items, the disabled opacity for what can't be chosen, the divider
 * opacity for dividers.
 */
object ColorResolver {
    @Composable
    @ReadOnlyComposable
    fun resolve(color: Color): Color = primaryShade(color)

    @Composable
    @ReadOnlyComposable
    fun selected(color: Color): Color = primaryShade(color)

    @Composable
    @ReadOnlyComposable
    fun unselected(color: Color): Color = secondaryShade(color)

    @Composable
    @ReadOnlyComposable
    fun disabled(color: Color): Color = color.copy(alpha = LocalOpacities.current.emphasisDisabled)

    @Composable
    @ReadOnlyComposable
    fun resolveDivider(color: Color): Color = color.copy(alpha = LocalOpacities.current.emphasisDivider)
}
