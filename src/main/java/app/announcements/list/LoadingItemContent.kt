package app.announcements.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.error.AnnouncementsGeneralError
import ui.component.ErrorMessage

@Composable
fun LazyItemScope.LoadingItemContent(onRetry: (Any?) -> Unit) {
	// Fills the whole parent item so the error replaces the list; onRetry receives the error shown.
	ErrorMessage(
		modifier = Modifier
			.fillParentMaxSize()
			.padding(horizontal = 24.dp)
			.padding(top = 56.dp),
		error = AnnouncementsGeneralError,
		onAction = onRetry,
	)
}
