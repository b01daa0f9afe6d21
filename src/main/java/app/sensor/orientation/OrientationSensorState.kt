package app.sensor.orientation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * The device's tilt as Compose state: OrientationSensorListener writes each new pitch and roll into
 * [orientation]; readers (the tilting range slider thumb) read it as the state's value. Until the
 * first reading the device counts as level.
 */
class OrientationSensorState : State<SensorData> {
    val orientation: MutableState<SensorData> = mutableStateOf(SensorData(0.0, 0.0))

    override val value: SensorData
        get() = orientation.value
}
