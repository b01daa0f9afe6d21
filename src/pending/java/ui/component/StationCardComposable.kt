/*
 * Stores ten display values and a click callback, and when invoked as a composable function passes
 * them to StationCard, so a prepared card can be handed around as a @Composable () -> Unit.
 */
package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp

class StationCardComposable(
    private val modifier: Modifier,
    private val spacing: Dp,
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val enabled: Boolean,
    private val painter: Painter?,
    private val title: String,
    private val annotatedText: AnnotatedString?,
    private val extras: Map<String, Any>?,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are positional, so their order here must match the order of StationCard's
        // parameters.
        StationCard(modifier, spacing, backgroundColor, contentColor, enabled, painter, title, annotatedText, extras, onClick)
    }
}
