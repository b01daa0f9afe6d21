/*
 * Adapts one stored callback to many call sites: the mode, fixed at construction, decides how
 * invoke casts its single argument and what it passes on. Most modes only cast and forward the
 * argument, directly or through the typed overloads and the picker and locality helpers, and these
 * return Unit. Mode 0 instead returns the modifier with its semantics replaced by the callback,
 * mode 14 passes the element's window bounds, and mode 21 returns the callback's result as a
 * string. Every unlisted mode treats the argument as a Throwable to be mapped.
 */
package app.compose.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.input.TextFieldValue
import app.places.LocationSource
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.ui.picker.PickerWheelEntry
import kotlin.reflect.jvm.internal.impl.types.SimpleType

internal class CallbackForwarder(private val callback: (Any?) -> Any?, private val mode: Int) :
    (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val input = p1 as androidx.compose.ui.Modifier
                input.clearAndSetSemantics(callback as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit)
            }

            // These modes go through forwardLocality, which applies a second, per-mode filter.
            1, 2, 3, 4, 7, 11, 19 -> {
                forwardLocality(p1 as LocationSource)
            }

            5, 6 -> {
                invoke(p1 as String)
            }

            8, 9, 10, 15 -> {
                invoke(p1 as Boolean)
            }

            17, 18 -> {
                forwardPickerEntry(p1 as PickerWheelEntry)
            }

            13, 16 -> {
                invoke(p1 as TextFieldValue)
            }

            20 -> {
                // Mode 20 passes the argument on uncast, so any value, including null, reaches the
                // callback.
                val function = callback as (Any?) -> Unit
                function(p1)
            }

            21 -> {
                val input = p1 as SimpleType
                val formatter = (callback as (SimpleType) -> Any)
                formatter(input).toString()
            }

            14 -> {
                val input = p1 as LayoutCoordinates
                val function = callback as (Rect) -> Unit
                function(input.boundsInWindow())
            }

            else -> {
                // Reached by mode 12 and any mode not listed above. An exception from the mapper
                // becomes null, and the mapped Throwable is kept only if its message equals the
                // input's message or the input's toString; e.g. for IllegalStateException("x"), a
                // mapped RuntimeException("x") is returned and RuntimeException("y") gives null.
                val input = p1 as Throwable
                val mapper = callback as (Throwable) -> Throwable?
                runCatching {
                    mapper(input)
                }.map { transformed ->
                    transformed.takeIf {
                        input.message == it?.message || it?.message == input.toString()
                    }
                }.getOrNull()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(p1: String) {
        val input = p1
        val function = callback as (String) -> Unit
        function(input)
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(p1: Boolean) {
        val input = p1
        // The Boolean is boxed and passed to the callback without a typed cast.
        callback(input)
    }

    @Suppress("UNCHECKED_CAST")
    fun forwardPickerEntry(pickerEntry: PickerWheelEntry) {
        // Every mode passes only the entry's value, never the entry itself.
        when (mode) {
            17, 18 -> {
                (callback as (Any?) -> Unit)(pickerEntry.value)
            }

            else -> {
                (callback as (Any?) -> Unit)(pickerEntry.value)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun forwardLocality(updatedLocality: LocationSource) {
        when (mode) {
            1, 2, 3, 4 -> {
                (callback as (LocationSource) -> Unit)(updatedLocality)
            }

            // A Place is forwarded typed as a LocationSource; any other source is dropped without
            // calling back.
            19 -> {
                (updatedLocality as? Place)?.let {
                    (callback as (LocationSource) -> Unit)(updatedLocality)
                }
            }

            // From here on the callback is typed to take a Place, and sources that are not a Place
            // are ignored without a call.
            11 -> {
                (updatedLocality as? Place)?.let { place ->
                    (callback as (Place) -> Unit)(place)
                }
            }

            7 -> {
                (updatedLocality as? Place)?.let { place ->
                    (updatedLocality as? Place)?.let {
                        (callback as (Place) -> Unit)(place)
                    }
                }
            }

            else -> {
                (updatedLocality as? Place)?.let { place ->
                    (updatedLocality as? Place)?.let {
                        (callback as (Place) -> Unit)(place)
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(p1: TextFieldValue) {
        val input = p1
        val function = callback as (TextFieldValue) -> Unit
        function(input)
    }
}
