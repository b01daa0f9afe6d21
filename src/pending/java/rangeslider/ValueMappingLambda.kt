/*
 * Maps a raw value to a fraction of minValue..maxValue with fractionOf and rescales it into
 * tickRange. It then converts the result with ComposableHelpers.toRange and passes it to the
 * callback currently held in fractionState.
 */
package rangeslider

import androidx.compose.runtime.State
import androidx.compose.ui.util.lerp
import helpers.ComposableHelpers

@Suppress("INVISIBLE_MEMBER")
class ValueMappingLambda(
    private val fractionState: State<
            Function1<ClosedFloatingPointRange<Float>, Unit>
            >,
    private val minValue: Float,
    private val maxValue: Float,
    private val tickRange: ClosedFloatingPointRange<Float>
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        val rawFraction = fractionOf(
            minValue,
            maxValue,
            value
        )

        // Example: a fraction of 0.5 with tickRange 0.2..0.6 gives 0.2 + 0.4 × 0.5 = 0.4.
        val mappedFraction = lerp(
            tickRange.start,
            tickRange.endInclusive,
            rawFraction
        )

        fractionState.value(
            ComposableHelpers.toRange(
                mappedFraction
            )
        )
    }
}
