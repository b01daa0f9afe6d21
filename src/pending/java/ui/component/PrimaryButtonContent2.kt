/*
 * Composable body of a primary button. It resolves the container colour and elevation for the
 * enabled state and adds a remembered semantics lambda built from the label. It then draws a
 * clickable Surface whose inner content is PrimaryButtonContent with the padding, tonal elevation
 * and texts.
 */
package ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import announcements.overview.TextArgLambda

class PrimaryButtonContent2(
    private val colors: ButtonColors,
    private val enabled: Boolean,
    private val elevation: ButtonElevation?,
    private val interactionSource: MutableInteractionSource,
    private val modifier: Modifier,
    private val semanticsLabel: String?,
    private val onClick: Function0<Unit>,
    private val shape: Shape,
    private val border: BorderStroke,
    private val contentColorState: State<Color>,
    private val tonalElevation: Float,
    private val contentPadding: PaddingValues,
    private val leadingText: String?,
    private val centerText: String?,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Runs the body unless the masked flags equal 2 (nothing changed) and the composer is
        // skipping; in that case the previous output is kept.
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1965995054, changed, -1, "de.zenbetro.info.ui.component.PrimaryButton.<anonymous> (PrimaryButton.kt:64)")
            }

            // backgroundColor returns a State, and only its current value for the enabled flag is
            // read.
            val containerColor = colors.backgroundColor(enabled, composer, 0).value
            // Alpha is forced to 1, so a state colour with alpha 0.38 is drawn fully opaque.
            val contentColor = contentColorState.value.copy(alpha = 1.0f)

            // The group wraps a composable call that happens only when elevation is non-null, so
            // the slot layout stays consistent either way.
            composer.startReplaceableGroup(-807390138)
            val elevationState = elevation?.elevation(enabled, interactionSource, composer, 0)
            composer.endReplaceableGroup()
            // Without an elevation object, the surface gets 0 dp.
            val elevationValue = elevationState?.value ?: Dp(0f)

            composer.startReplaceableGroup(-807389991)
            val semanticsChanged = composer.changed(semanticsLabel)
            var semanticsCache = composer.rememberedValue()
            // The semantics lambda is rebuilt only when semanticsLabel changes, so the same
            // instance is reused across recompositions.
            if (semanticsChanged || semanticsCache == Composer.Empty) {
                semanticsCache = TextArgLambda(semanticsLabel, 24)
                composer.updateRememberedValue(semanticsCache)
            }
            @Suppress("UNCHECKED_CAST")
            val semanticsProperties = semanticsCache as SemanticsPropertyReceiver.() -> Unit
            composer.endReplaceableGroup()
            val semanticsModifier = modifier.semantics(properties = semanticsProperties)

            // Arguments are positional. The Surface gets elevationValue, while tonalElevation goes
            // only to the inner content.
            Surface(
                onClick,
                semanticsModifier,
                enabled,
                shape,
                containerColor,
                contentColor,
                border,
                elevationValue,
                interactionSource,
                composableLambda(
                    composer,
                    -231844729,
                    true,
                    PrimaryButtonContent(
                        tonalElevation,
                        contentPadding,
                        leadingText,
                        centerText,
                    )
                ),
                composer,
                805306368,
                0,
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
