/*
 * Acts as one of two callbacks, picked by mode and fixed by the constructor used. Mode 0
 * configures a SemanticsPropertyReceiver with a disabled flag and a SteppedValueSnapper progress
 * action, and returns Unit. Mode 1 rounds a number to a multiple of step, maps it to an item for
 * onValueChange, and returns a Pair of a flag and the value.
 */
package rangeslider

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.setProgress
import app.ui.picker.computeCenterIndex
import app.ui.picker.itemAt
import ui.PickerItems
import kotlin.math.abs

class SliderSemanticsAction private constructor(
    private val mode: Int,
    private val step: Float,
    private val enabled: Boolean,
    private val steps: Int,
    private val onValueChange: Function1<Any, Unit>,
    private val announcements: PickerItems?,
    private val mutableState: MutableIntState?,
    private val valueRange: ClosedFloatingPointRange<Float>?,
    private val onValueChangeFinished: (() -> Unit)?,
    private val previousValue: Float
) : Function1<Any?, Any?> {
    constructor(
        step: Float,
        enabled: Boolean,
        steps: Int,
        onValueChange: Function1<Any, Unit>,
        announcements: PickerItems,
        mutableState: MutableIntState
    ) : this(
        mode = 1,
        step = step,
        enabled = enabled,
        steps = steps,
        onValueChange = onValueChange,
        announcements = announcements,
        mutableState = mutableState,
        valueRange = null,
        onValueChangeFinished = null,
        previousValue = 0.0f
    )

    constructor(
        enabled: Boolean,
        valueRange: ClosedFloatingPointRange<Float>,
        steps: Int,
        previousValue: Float,
        onValueChange: Function1<Any, Unit>,
        onValueChangeFinished: (() -> Unit)?
    ) : this(
        mode = 0,
        step = 0.0f,
        enabled = enabled,
        steps = steps,
        onValueChange = onValueChange,
        announcements = null,
        mutableState = null,
        valueRange = valueRange,
        onValueChangeFinished = onValueChangeFinished,
        previousValue = previousValue
    )

    override fun invoke(p1: Any?): Any? {
        when (this.mode) {
            0 -> {
                val propertyReceiver = p1 as SemanticsPropertyReceiver

                if (!this.enabled) {
                    propertyReceiver.disabled()
                }

                // setProgress expects a (Float) -> Boolean, which SteppedValueSnapper implements;
                // a function of Any also accepts a Float.
                propertyReceiver.setProgress(
                    action = SteppedValueSnapper(
                        this.valueRange!!,
                        this.steps,
                        this.previousValue,
                        this.onValueChange,
                        this.onValueChangeFinished
                    )
                )

                return Unit
            }
            else -> {
                val value = (p1 as Number).toFloat()
                val step = this.step

                // Kandidaten für Rundung
                val candidates = listOf(-step, 0f, step)
                // Kotlin's % keeps the dividend's sign: step 10 and value 27 give rem 7, offset
                // 10, and 20 + 10 = 30, while -27 gives -30. A rem of exactly 5 picks 0, because
                // minByOrNull keeps the first minimum, so 25 gives 20.
                val rem = value % step
                val closestOffset = candidates.minByOrNull { abs(it - rem) } ?: 0f
                val roundedValue = (value / step).toInt() * step + closestOffset

                // The private constructor only yields mode 0 or 1, and mode 1 always comes with
                // announcements and mutableState set.
                val mutableState = this.mutableState!!
                val announcements = this.announcements!!

                val valueText = computeCenterIndex(
                    step,
                    this.enabled,
                    announcements,
                    mutableState,
                    roundedValue
                )

                // When enabled, the value passes unchanged with the flag false. Otherwise an index
                // below 0 or above steps shifts the value by the excess times step, so index -2,
                // step 10 and value 50 give (true, 30). An index at exactly 0 or steps only sets
                // the flag.
                val result: Pair<Boolean, Float> = when {
                    this.enabled -> Pair(false, roundedValue)

                    valueText < 0 || (valueText == 0 && roundedValue > 0f) ->
                        Pair(true, roundedValue + valueText * step)

                    valueText > this.steps || (valueText == this.steps && roundedValue < 0f) ->
                        Pair(true, roundedValue + (valueText - this.steps) * step)

                    else -> Pair(false, roundedValue)
                }

                // The index is computed again for the possibly shifted value, so the item sent to
                // onValueChange follows result.second.
                val text = computeCenterIndex(
                    step,
                    this.enabled,
                    announcements,
                    mutableState,
                    result.second
                )
                this.onValueChange.invoke(itemAt(text, announcements))

                return result
            }
        }
    }
}
