/*
 * Sets a MutableIntState from a callback argument: modes 0 and 1 read a Number, and any other mode
 * reads a PickerWheelEntry's value.
 */
package ui.component

import androidx.compose.runtime.MutableIntState
import app.ui.picker.PickerWheelEntry

private class IntStateSetterLambda(
    private val state: MutableIntState,
    private val mode: Int,
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (mode) {
            // toInt drops any fraction, so 2.7 is stored as 2.
            0 -> state.intValue = (arg as Number).toInt()
            1 -> state.intValue = (arg as Number).toInt()
            else -> setValueFromEvent(arg as PickerWheelEntry)
        }
    }

    fun setValueFromEvent(entry: PickerWheelEntry) {
        state.intValue = entry.value
    }
}
