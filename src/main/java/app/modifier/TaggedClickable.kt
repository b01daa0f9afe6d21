package app.modifier

import android.os.SystemClock
import androidx.compose.foundation.combinedClickable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role

/** Taps closer together than this count as one: a double tap doesn't open a screen twice. */
const val CLICK_DEBOUNCE_MILLIS = 100L

/**
 * The app's click: tagged for tests and analytics, announced as a button, and debounced (a tap
 * within CLICK_DEBOUNCE_MILLIS of the last handled one is dropped); a long press runs onLongClick,
 * announced with onLongClickLabel.
 */
fun Modifier.clickable(
    tag: String? = null,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = Role.Button,
    onLongClick: (() -> Unit)? = null,
    onLongClickLabel: String? = null,
    onClick: () -> Unit,
): Modifier = composed {
    val lastClick = remember { mutableLongStateOf(-CLICK_DEBOUNCE_MILLIS) }
    (if (tag != null) testTag(tag) else this).combinedClickable(enabled, onClickLabel, role, onLongClickLabel, onLongClick) {
        val now = SystemClock.uptimeMillis()
        if (now - lastClick.longValue >= CLICK_DEBOUNCE_MILLIS) {
            lastClick.longValue = now
            onClick()
        }
    }
}
