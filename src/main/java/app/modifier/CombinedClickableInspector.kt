/*
 * Fills Compose's InspectorInfo for a combined-clickable modifier so inspection tooling can show
 * how it was set up. Invoking the object sets the inspector name and copies each constructor
 * argument into the properties map under the same key. Values go in as they are, so null labels,
 * null callbacks and lambdas show up unchanged.
 */
package app.modifier

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.Role

class CombinedClickableInspector(
    private val enabled: Boolean,
    private val enabledForTalkBack: Boolean,
    private val role: Role,
    private val debounceTimeoutMillis: Long,
    private val interactionSource: MutableInteractionSource?,
    private val rippleColor: Color?,
    private val onLongClickLabel: String?,
    private val onClickLabel: String?,
    private val onLongClick: (() -> Unit)?,
    private val onClick: (() -> Unit)?,
) : (InspectorInfo) -> Unit {
    /**
     * Runs inside info.run, so name and properties refer to the passed InspectorInfo; calling it
     * again just overwrites the same keys.
     */
    override operator fun invoke(info: InspectorInfo) = info.run {
        name = "combinedClickable"
        properties["enabled"] = enabled
        properties["enabledForTalkBack"] = enabledForTalkBack
        properties["role"] = role
        properties["debounceTimeoutMillis"] = debounceTimeoutMillis
        properties["interactionSource"] = interactionSource
        properties["rippleColor"] = rippleColor
        properties["onLongClickLabel"] = onLongClickLabel
        properties["onClickLabel"] = onClickLabel
        properties["onLongClick"] = onLongClick
        properties["onClick"] = onClick
    }
}
