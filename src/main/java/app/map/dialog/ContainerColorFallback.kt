/*
 * Turns the destination's timeout into a packed Color and falls back to fallbackColor when that is
 * Color.Unspecified.
 */
package app.map.dialog

import androidx.compose.ui.graphics.Color

internal class ContainerColorFallback(
    private val destination: DialogDestination,
    private val fallbackColor: Color
) : () -> Color {
    override fun invoke(): Color {
        val color = Color(destination.timeout.toULong())
        return if (color != Color.Unspecified) color else fallbackColor
    }
}
