/*
 * One function object whose behaviour is fixed by a mode set at construction, with target holding
 * either a Shape or a Window. Mode 0 returns the given Modifier with a black border of width dp in
 * that shape. Mode 1 records the same width and shape as inspector properties. Any other mode,
 * which the Window constructor sets to 2, forces the window to full brightness and returns a
 * BrightnessRestoreEffect built from the window and width.
 */
package app.compose.util

import android.view.Window
import androidx.compose.foundation.border
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.dp
import app.ui.colors.ColorPalette
import app.aida.detail.BrightnessRestoreEffect

internal class BorderOrBrightnessLambda : (Any?) -> Any? {
    private val mode: Int
    private val width: Float
    private val target: Any?

    constructor(
        width: Float,
        shape: Shape,
        mode: Int,
    ) {
        this.mode = mode
        this.width = width
        this.target = shape
    }

    constructor(window: Window?, width: Float) {
        this.mode = 2
        this.target = window
        this.width = width
    }

    /**
     * p1 is cast to the type the mode expects, so an argument of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val modifier = p1 as Modifier
            modifier.border(
                width = width.dp,
                color = Color(ColorPalette.Black.toULong()),
                shape = target as Shape,
            )
        }

        1 -> {
            val inspectorInfo = p1 as InspectorInfo
            inspectorInfo.name = "darkModeBorder"
            inspectorInfo.properties["borderWidth"] = width
            inspectorInfo.properties["shape"] = target as Shape
            Unit
        }

        else -> {
            val scope = p1 as DisposableEffectScope
            val window = target as Window?
            if (window != null) {
                val attributes = window.attributes
                attributes.screenBrightness = 1F
                // Assigning the attributes back is what applies the new brightness; changing the
                // object alone does not update the window.
                window.attributes = attributes
            }
            BrightnessRestoreEffect(window, width)
        }
    }
}
