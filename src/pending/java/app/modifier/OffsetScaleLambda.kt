/*
 * A two-branch lambda chosen by kind. One branch is a modifier transform driven by an orientation
 * sensor; the other is a measure-and-layout block that scales content. Each branch casts the
 * untyped arguments to the types it needs.
 */
package app.modifier

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.common.util.getContext
import app.data.database.DispatchLambda
import app.sensor.orientation.OrientationSensorState
import rangeslider.ThumbDragLambda

// kind 0 offsets the modifier by the device roll, any other kind scales the measured content by now
class OffsetScaleLambda(private val now: Float, private val kind: Int) :
    (Any?, Any?, Any?) -> Any {
    override fun invoke(modifier: Any?, compose: Any?, states: Any?): Any {
        if (kind == 0) {
            // The sensor state is remembered. The offset lambda is remembered keyed on sensorState
            // and now, so it is rebuilt when either changes.
            val sensorState = remember { OrientationSensorState() }
            val context = getContext()
            // Keyed on Unit, so the effect starts once on entering composition and its cleanup
            // runs on leaving.
            DisposableEffect(Unit, DispatchLambda(26, context, sensorState))
            return (modifier as Modifier).offset(
                remember(sensorState, now) { ThumbDragLambda(sensorState, now) }
            )
        }

        // In this branch modifier is the measure scope, compose is the child and states holds its
        // constraints.
        modifier as MeasureScope
        compose as Measurable
        states as Constraints
        val wrappedSizeWidth = compose.measure(states)
        // Layout size is the measured size times now, truncated to Int. Example: 200 by 100 at now
        // 1.5 gives 300 by 150.
        val wrappedSizeHeight = (wrappedSizeWidth.width * now).toInt()
        val layoutHeight = (wrappedSizeWidth.height * now).toInt()

        return modifier.layout(wrappedSizeHeight, layoutHeight, placementBlock = ScaledPlacementLambda(wrappedSizeWidth,
            wrappedSizeHeight, layoutHeight, now
        ))
    }
}
