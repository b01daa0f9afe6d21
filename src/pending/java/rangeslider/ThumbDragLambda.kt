/*
 * One class serves three callback roles, selected by kind. Kinds 0 and 1 send a range to the
 * function held in state, with trackOffset as the fixed end. Kind 2, set by the secondary
 * constructor, reads SensorData from state and returns a horizontal IntOffset.
 */
package rangeslider

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.compose.util.mapRange
import app.sensor.orientation.SensorData
import app.sensor.orientation.OrientationSensorState

@Suppress("INVISIBLE_MEMBER", "UNCHECKED_CAST")
class ThumbDragLambda(
    private val trackOffset: Float,
    private val kind: Int,
    private val state: State<*>
) : Function1<Any?, Any> {
    constructor(sensorState: OrientationSensorState, trackOffset: Float) : this(trackOffset, 2, sensorState)

    /**
     * Kinds 0 and 1 return Unit. Any other kind casts its argument to Density, so an argument of
     * the wrong type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0, 1 -> {
                invoke((value as Number).toFloat())
                Unit
            }

            else -> offset(value as Density)
        }
    }

    /**
     * Kind 0 sends trackOffset..value. Any other kind sends value..trackOffset.
     */
    fun invoke(value: Float) {
        when (kind) {
            0 -> {
                (state.value as Function1<ClosedFloatingPointRange<Float>, Unit>).invoke(
                    trackOffset..value
                )
            }

            else -> {
                (state.value as Function1<ClosedFloatingPointRange<Float>, Unit>).invoke(
                    value..trackOffset
                )
            }
        }
    }

    fun offset(density: Density): IntOffset {
        val rawValue = (state.value as SensorData).roll.toFloat().coerceIn(-45f, 45f)

        // Maps the clamped roll angle onto -1..1
        val mappedValue = mapRange(
            rawValue,
            -45f..45f,
            -1f..1f
        )

        // x is trackOffset times the mapped value, taken as dp and rounded to whole pixels. For
        // example, 10 times 0.5 gives 5 dp, which is 10 px at density 2. y is always 0.
        return IntOffset(
            x = density.run {
                (trackOffset * mappedValue).dp.roundToPx()
            },
            y = 0
        )
    }
}
