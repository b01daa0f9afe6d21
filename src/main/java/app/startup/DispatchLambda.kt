/*
 * Runs one of three actions, selected by a case index, using three captured values, and always
 * returns Unit. Index 12 finds the AppCompatActivity behind a Context and shows a clock-style
 * MaterialTimePicker preset to a LocalDateTime's time. Index 23 launches NoEmailAppSnackbarAction
 * on a coroutine scope. Any other index launches MessageNavigationBlock. Each branch casts the
 * captured values to the types it needs, so the caller must pass values in the order and of the
 * types that match the index.
 */
package app.startup

import android.content.Context
import android.content.ContextWrapper
import android.text.format.DateFormat
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.SnackbarHostState
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import screens.MessageNavigationBlock
import app.navigation.NoEmailAppSnackbarAction
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Shared function object whose behaviour is selected by [caseIndex].
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda : Lambda<Any?>, () -> Any? {

    /**
     * Only 12 and 23 are matched explicitly, and every other value, including negatives, takes the
     * message navigation branch.
     */
    val caseIndex: Int
    /**
     * The meaning of the three captured values depends on caseIndex, and a mismatched type throws
     * ClassCastException only when invoke runs, not at construction.
     */
    val capturedA: Any?
    val capturedB: Any?
    val capturedC: Any?

    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        capturedA = first
        capturedB = second
        capturedC = third
    }

    /** Every kind runs for its side effect and returns Unit. */
    override fun invoke(): Any? {
        invokeForUnit()
        return Unit
    }

    fun invokeForUnit() {
        when (caseIndex) {
            12 -> {
                val context = capturedA as Context
                val time: LocalTime = (capturedB as LocalDateTime).toLocalTime()
                val onTimePicked = capturedC as (Any?, Any?) -> Any?
                // Walk up the context wrappers until the hosting activity is found
                var current: Context? = context
                // The loop stops at the first AppCompatActivity in the wrapper chain. If it
                // reaches a context that is not a ContextWrapper, current becomes null, so no
                // manager is found and no picker is shown.
                while (true) {
                    if (current !is ContextWrapper) {
                        current = null
                        break
                    }
                    if (current is AppCompatActivity) {
                        break
                    }
                    current = current.baseContext
                }
                val activity: FragmentActivity? = current as AppCompatActivity?
                val manager: FragmentManager? = activity?.supportFragmentManager
                // The tag lookup keeps a second picker from opening while one with this tag is
                // still attached, for example after a quick double tap.
                if (manager != null && manager.findFragmentByTag("de.zenbetro.info.common.TAG.PICKER") == null) {
                    // The preset hour uses 0 to 23, and the display follows the device's 24-hour
                    // setting. For example, 14:30 shows as 2:30 PM when the device uses 12-hour
                    // time.
                    val picker = MaterialTimePicker.Builder()
                        .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                        .setHour(time.hour)
                        .setMinute(time.minute)
                        .setTimeFormat(if (DateFormat.is24HourFormat(context)) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
                        .build()
                    // The confirmed time goes to the callback in the form DateTimePickerCallback kind 2
                    // uses: the time, then false.
                    picker.addOnPositiveButtonClickListener { onTimePicked(LocalTime.of(picker.hour, picker.minute), false) }
                    picker.show(manager, "de.zenbetro.info.common.TAG.PICKER")
                }
            }
            // Cases 23 and the default only start a coroutine in the captured scope. The work
            // itself runs later inside the launched block.
            23 -> {
                (capturedA as CoroutineScope).launch(
                    block = NoEmailAppSnackbarAction(capturedB as SnackbarHostState, capturedC as NavController),
                )
            }
            else -> {
                (capturedA as CoroutineScope).launch(
                    block = MessageNavigationBlock(capturedB as String, capturedC as NavController, null),
                )
            }
        }
    }
}
