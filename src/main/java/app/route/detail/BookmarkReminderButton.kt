package app.route.detail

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
 * The route detail's reminder button for the bookmarked connection: the bell ([BellIconLambda]:
 * filled while the reminder is set, outlined otherwise), a progress indicator while it is being
 * set (no click then); a tap runs [onDismiss].
 */
@Composable
internal fun BookmarkReminderButton(
    modifier: Modifier = Modifier,
    item: ScheduleItem,
    onDismiss: () -> Unit,
) {
    val adding = item == BookmarkState.ADDING
    Box(
        modifier
            .size(48.dp)
            .clip(CircleShape)
            .clickable(tag = "BookmarkReminderButton", enabled = !adding, onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        if (adding) CircularProgressIndicator(Modifier.size(24.dp)) else BellIconLambda()(item)
    }
}
