package app.route.detail

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.modifier.clickable

/**
 * The route detail's bookmark button for the shown connection: the pin ([BookmarkIconLambda]:
 * filled while the connection is bookmarked, outlined otherwise), a progress indicator while it is
 * being bookmarked (no click then); a tap runs [onClick].
 */
@Composable
internal fun BookmarkButton(
    modifier: Modifier = Modifier,
    item: BookmarkState,
    onClick: () -> Unit,
) {
    val adding = item == BookmarkState.ADDING
    Box(
        modifier
            .size(48.dp)
            .clip(CircleShape)
            .clickable(tag = "BookmarkButton", enabled = !adding, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Crossfade(item, label = "BookmarkButton") { if (it == BookmarkState.ADDING) CircularProgressIndicator(Modifier.size(24.dp)) else BookmarkIconLambda()(it) }
    }
}

/**
 * The route detail's reminder button for the bookmarked connection: the bell ([BellIconLambda]:
 * filled while its reminder is on, outlined otherwise); a tap runs [onDismiss].
 */
@Composable
internal fun BookmarkReminderButton(
    modifier: Modifier = Modifier,
    item: ScheduleItemState,
    onDismiss: () -> Unit,
) {
    Box(
        modifier
            .size(48.dp)
            .clip(CircleShape)
            .clickable(tag = "BookmarkReminderButton", onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        Crossfade(item, label = "BookmarkReminderButton") { BellIconLambda()(it) }
    }
}
