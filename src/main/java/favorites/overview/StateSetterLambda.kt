/*
 * One callback class serves many UI events, and its kind number decides how the argument is
 * handled against a single shared MutableState. invoke picks the branch by kind, casts p1 to the
 * type that kind expects, and mostly writes it into the state, sometimes through a private helper
 * that branches on kind again. Some kinds instead read the state, to draw content or size a
 * Modifier. Any kind not listed in invoke treats p1 as an IntSize and stores it as a Size.
 */
package favorites.overview

import android.view.MotionEvent
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import app.map.ui.MapState
import app.route.map.DestinationInfo
import app.route.map.MapCameraEvent
import app.route.map.MapMoveEvent
import java.time.LocalTime
import kotlin.math.max

internal class StateSetterLambda(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kinds 2, 8 and 16 all store the MapState unchanged; the branches differ only by label.
     */
    private fun setSelection(e: MapState) = when (kind) {
        2 -> { state.value = e }
        8 -> { state.value = e }
        else -> { state.value = e }
    }
    private fun setPlugin(plugin: DestinationInfo) = when (kind) {
        3 -> { state.value = plugin }
        else -> { state.value = plugin }
    }
    /**
     * Kinds 5 and 10 overwrite with f as Dp; any other kind, such as 26, keeps the larger of the
     * stored Dp and f, so a stored 12.dp given 8f stays 12.dp.
     */
    private fun setDp(f: Float) = when (kind) {
        5 -> { state.value = f.dp }
        10 -> { state.value = f.dp }
        else -> {
            val current = state.value as Dp
            state.value = max(current.value, f).dp
        }
    }
    /**
     * Kind 7 stores window bounds; 23 and 24 store the position in the parent, writing only when
     * it differs from the stored value, which must already be an Offset.
     */
    private fun invokeCoordinates(coordinates: LayoutCoordinates) {
        when (kind) {
            7 -> { state.value = coordinates.boundsInWindow() }
            23 -> {
                val offset = coordinates.positionInParent()
                if ((state.value as Offset) != offset) state.value = offset
            }
            else -> {
                val offset = coordinates.positionInParent()
                if ((state.value as Offset) != offset) state.value = offset
            }
        }
    }
    private fun invokeString(s: String) = when (kind) {
        13 -> { state.value = s }
        else -> { state.value = s }
    }
    /**
     * Kinds 0, 1, 11 and 12 store z; kind 14 reaches else and flips the stored Boolean while
     * ignoring z, so a stored true becomes false.
     */
    private fun invokeBoolean(z: Boolean) = when (kind) {
        0 -> { state.value = z }
        1 -> { state.value = z }
        11 -> { state.value = z }
        12 -> { state.value = z }
        else -> { state.value = !(state.value as Boolean) }
    }
    private fun invokeFloat(f: Float) { state.value = true == false }
    private fun setTime(t: LocalTime) = when (kind) {
        27 -> { state.value = t }
        else -> { state.value = t }
    }

    /**
     * A p1 of the wrong type for its kind throws ClassCastException before anything is written.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { invokeBoolean(p1 as Boolean); Unit }
        1 -> { invokeBoolean(p1 as Boolean); Unit }
        11 -> { invokeBoolean(p1 as Boolean); Unit }
        12 -> { invokeBoolean(p1 as Boolean); Unit }
        14 -> { invokeBoolean(p1 as Boolean); Unit }
        13 -> { invokeString(p1 as String); Unit }
        15 -> { invokeString(p1 as String); Unit }
        2 -> { setSelection(p1 as MapState); Unit }
        8 -> { setSelection(p1 as MapState); Unit }
        16 -> { setSelection(p1 as MapState); Unit }
        3 -> { setPlugin(p1 as DestinationInfo); Unit }
        18 -> { setPlugin(p1 as DestinationInfo); Unit }
        5 -> { setDp((p1 as Dp).value); Unit }
        10 -> { setDp((p1 as Dp).value); Unit }
        26 -> { setDp((p1 as Dp).value); Unit }
        7 -> { invokeCoordinates(p1 as LayoutCoordinates); Unit }
        23 -> { invokeCoordinates(p1 as LayoutCoordinates); Unit }
        24 -> { invokeCoordinates(p1 as LayoutCoordinates); Unit }
        27 -> { setTime(p1 as LocalTime); Unit }
        28 -> { setTime(p1 as LocalTime); Unit }
        6 -> { invokeFloat(p1 as Float); Unit }
        21 -> { invokeFloat(p1 as Float); Unit }
        19 -> { invokeFloat(p1 as Float); Unit }
        4 -> { state.value = p1 as TextFieldValue; Unit }
        9 -> { state.value = p1 as MapMoveEvent; Unit }
        17 -> { state.value = p1 as MapCameraEvent; Unit }
        // Only this branch returns something other than Unit: the given Modifier with its height
        // set to the stored Dp.
        25 -> { (p1 as Modifier).height(state.value as Dp) }
        22 -> {
            val event = p1 as MotionEvent
            // Action 0 is ACTION_DOWN and sets the flag; 1 (ACTION_UP) and 3 (ACTION_CANCEL) clear
            // it; moves and other actions leave it unchanged.
            when (event.action) {
                0 -> state.value = true
                1, 3 -> state.value = false
            }
            Unit
        }
        20 -> {
            val drawScope = p1 as ContentDrawScope
            // Content is drawn only while the stored Boolean is true; otherwise nothing is drawn.
            if (state.value as Boolean) drawScope.drawContent()
            Unit
        }
        else -> { state.value = (p1 as IntSize).toSize(); Unit }
    }
}
