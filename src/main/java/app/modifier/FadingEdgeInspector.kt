/*
 * Reports a fading-edge modifier to Compose inspection tooling by naming it and storing the scroll
 * state, edge size and orientation as properties keyed by their parameter names.
 */
package app.modifier

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.platform.InspectorInfo

class FadingEdgeInspector(
    private val edgeSize: Float,
    private val scrollState: ScrollState,
    private val orientation: Orientation,
) : (InspectorInfo) -> Unit {
    override operator fun invoke(inspectorInfo: InspectorInfo) = inspectorInfo.run {
        name = "fadingEdge"
        properties["scrollState"] = scrollState
        properties["edgeSize"] = edgeSize
        properties["orientation"] = orientation
    }
}
