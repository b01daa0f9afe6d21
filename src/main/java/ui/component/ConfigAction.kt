/*
 * Acts as a one-argument callback whose effect depends on kind. Kinds 0 to 9 write value into a
 * semantics receiver as a content description or test tag. Kinds 10 to 12 write sprite, anchor and
 * zoom properties into a JSON feature object, and any other kind applies value to navigation
 * options. The argument is cast to the type each kind expects, so a caller must pass the matching
 * receiver or the cast throws.
 */
package ui.component

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import com.google.gson.JsonObject

// Shared action whose behaviour is selected by kind: semantics, map feature properties and navigation.
internal class ConfigAction(
    private val value: String,
    private val kind: Int,
) : (Any) -> Unit {
    /**
     * Kind and value are fixed at construction, so one instance has the same effect on every call
     * and only the receiver changes.
     */
    override fun invoke(p: Any) {
        // Kinds 0 to 7 have the same effect: the content description becomes value.
        when (this.kind) {
            0 -> (p as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = value
            1 -> (p as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = value
            2 -> (p as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = value
            3 -> (p as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = value
            4 -> (p as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = value
            5 -> (p as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = value ?: ""
            6 -> (p as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = value
            7 -> (p as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = value
            8 -> (p as androidx.compose.ui.semantics.SemanticsPropertyReceiver).testTag = value
            // For value "Send", the tag becomes "Send.semantics".
            9 -> (p as androidx.compose.ui.semantics.SemanticsPropertyReceiver).testTag = "$value.semantics"
            10 -> {
                val o = p as JsonObject
                // Kind 10 writes no anchor property, unlike 11 and 12, and marks the feature as
                // not hideable on zoom.
                o.addProperty("FEATURE_PROPERTY_SPRITE_ID", value)
                o.addProperty("FEATURE_PROPERTY_CAN_HIDE_ON_ZOOM", false)
            }
            11 -> {
                val o = p as JsonObject
                o.addProperty("FEATURE_PROPERTY_SPRITE_ID", value)
                // Kind 11 anchors at the bottom and is the only JSON kind that marks the feature
                // as hideable on zoom.
                o.addProperty("FEATURE_ANCHOR", "ANCHOR_BOTTOM")
                o.addProperty("FEATURE_PROPERTY_CAN_HIDE_ON_ZOOM", true)
            }
            12 -> {
                val o = p as JsonObject
                o.addProperty("FEATURE_PROPERTY_SPRITE_ID", value)
                // Kind 12 anchors at the centre and, like 10, keeps the feature from hiding on
                // zoom.
                o.addProperty("FEATURE_ANCHOR", "ANCHOR_CENTER")
                o.addProperty("FEATURE_PROPERTY_CAN_HIDE_ON_ZOOM", false)
            }
            // The value is the route to pop up to, and the builder block makes that pop inclusive
            // through the shared route style lambda.
            else -> (p as androidx.navigation.NavOptionsBuilder).popUpTo(value, app.route.map.RouteStyleLambda.POP_UP_TO_INCLUSIVE_1 as (androidx.navigation.PopUpToBuilder) -> Unit)
        }
    }
}
