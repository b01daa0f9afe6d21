// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): the
// attribution control of a map view: a small button that shows the map's attributions through the
// dialog manager the app sets.
package com.mapbox.maps.plugin.attribution

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.mapbox.maps.MapView
import com.mapbox.maps.R
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.attribution.generated.AttributionSettingsInterface
import com.mapbox.maps.plugin.delegates.MapAttributionDelegate
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate
import com.mapbox.maps.plugin.delegates.requirePlugin

val MapPluginProviderDelegate.attribution: AttributionPlugin get() = requirePlugin(Plugin.ATTRIBUTION)

/** One line of the attribution list; an empty url means no link. */
data class Attribution(val title: String, val url: String)

/** Shows the attributions when the control is tapped, and closes them when the map stops. */
interface AttributionDialogManager {
    fun showAttribution(mapAttributionDelegate: MapAttributionDelegate)

    fun onStop()
}

/** Which entries MapAttributionDelegate.parseAttributions lists. */
class AttributionParserConfig(
    val withStyle: Boolean = true,
    val withCopyrightSign: Boolean = true,
    val withTelemetry: Boolean = true,
    val withFeedback: Boolean = true,
) {
    /**
     * The form a Java caller compiled from Kotlin uses: the four values, then a mask whose bit n
     * leaves value n at its default; the last argument is not used.
     */
    constructor(
        withStyle: Boolean, withCopyrightSign: Boolean, withTelemetry: Boolean, withFeedback: Boolean,
        defaults: Int, unused: Any?,
    ) : this(
        withStyle || defaults and 1 != 0, withCopyrightSign || defaults and 2 != 0,
        withTelemetry || defaults and 4 != 0, withFeedback || defaults and 8 != 0,
    )
}

class AttributionPlugin internal constructor(view: MapView) : AttributionSettingsInterface {
    private val delegate = MapAttributionDelegate(view.getMapboxMap())
    private var dialogManager: AttributionDialogManager? = null

    /** The control, at the bottom left of the map view, moved in by the margins. */
    internal val button = TextView(view.context).apply {
        setText(R.string.mapbox_attributionButton)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        setTextColor(0xFF202020.toInt())
        setBackgroundColor(0xCCFFFFFF.toInt())
        setPadding(8, 2, 8, 2)
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START,
        )
        setOnClickListener { showAttribution() }
    }

    override var marginLeft = 0f
        set(value) {
            field = value
            place()
        }
    override var marginTop = 0f
        set(value) {
            field = value
            place()
        }
    override var marginRight = 0f
        set(value) {
            field = value
            place()
        }
    override var marginBottom = 0f
        set(value) {
            field = value
            place()
        }

    fun updateSettings(block: AttributionPlugin.() -> Unit) = block()

    fun setCustomAttributionDialogManager(dialogManager: AttributionDialogManager) {
        this.dialogManager = dialogManager
    }

    fun getMapAttributionDelegate() = delegate

    /** What a tap on the control does: the app's dialog manager shows the list. */
    fun showAttribution() {
        dialogManager?.showAttribution(delegate)
    }

    internal fun onStop() {
        dialogManager?.onStop()
    }

    private fun place() {
        button.layoutParams = (button.layoutParams as FrameLayout.LayoutParams).apply {
            setMargins(marginLeft.toInt(), marginTop.toInt(), marginRight.toInt(), marginBottom.toInt())
        }
    }
}
