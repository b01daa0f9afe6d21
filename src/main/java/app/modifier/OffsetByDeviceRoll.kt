package app.modifier

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import app.route.detail.RouteOffsetModifiers
import kotlin.math.PI
import kotlin.math.roundToInt

/**
 * Moves the content sideways with the device's roll (its tilt to the left or right, read from the
 * rotation vector sensor), so that a ticket's picture moves when the phone is tilted: held level it
 * stays in place, tilted a quarter turn or more it is moved by [maxOffset]. On a device without the
 * sensor it stays in place.
 */
@Suppress("UNCHECKED_CAST")
fun Modifier.offsetByDeviceRoll(maxOffset: Dp): Modifier = composed(
    inspectorInfo = debugInspectorInfo(RouteOffsetModifiers(maxOffset.value, 11) as InspectorInfo.() -> Unit),
) {
    val context = LocalContext.current
    val roll = remember { mutableFloatStateOf(0f) }
    DisposableEffect(context) {
        val sensors = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        val listener = object : SensorEventListener {
            private val rotation = FloatArray(9)
            private val orientation = FloatArray(3)

            override fun onSensorChanged(event: SensorEvent) {
                SensorManager.getRotationMatrixFromVector(rotation, event.values)
                roll.floatValue = SensorManager.getOrientation(rotation, orientation)[2]
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
        }
        sensors?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)?.let { sensors.registerListener(listener, it, SensorManager.SENSOR_DELAY_UI) }
        onDispose { sensors?.unregisterListener(listener) }
    }
    offset {
        val share = (roll.floatValue / (PI / 2).toFloat()).coerceIn(-1f, 1f)
        IntOffset((maxOffset.toPx() * share).roundToInt(), 0)
    }
}
