package app.modifier

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role

/**
 * A toggle that a long press switches (a tap alone does nothing): [contentDescription] is read out
 * as the long-press action, [testTag] names the element for tests.
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.modifier(
    testTag: String,
    contentDescription: String,
    onLongPress: () -> Unit,
): Modifier = testTag(testTag).combinedClickable(
    role = Role.Switch,
    onLongClickLabel = contentDescription,
    onLongClick = onLongPress,
    onClick = {},
)
