package app.modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.testTag

/** A tap area that shows no ripple (a dialog's backdrop), tagged for tests when [tag] is given. */
fun Modifier.clickableWithoutRipple(tag: String? = null, onClick: () -> Unit): Modifier = composed {
    (if (tag != null) testTag(tag) else this).clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}
