package app.modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * A tap area tagged [tag] for tests, announced as a button with [a11yDescription] in place of the
 * texts inside it, and showing a ripple in [color] (the theme's ripple colour when unspecified).
 */
fun Modifier.accessibleClickable(
    tag: String,
    a11yDescription: String? = null,
    color: Color = Color.Unspecified,
    onClick: () -> Unit,
): Modifier = composed {
    testTag(tag)
        .semantics(mergeDescendants = true) { if (a11yDescription != null) contentDescription = a11yDescription }
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = color),
            role = Role.Button,
            onClick = onClick,
        )
}
