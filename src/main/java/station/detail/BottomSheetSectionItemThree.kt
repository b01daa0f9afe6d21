/*
 * Shows a full-width ErrorMessage for DepartureServerError inside a lazy list item, and hands the
 * stored callback to the message as its action.
 */
package station.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.error.DepartureServerError
import ui.component.ErrorMessage

private class BottomSheetSectionItemThree(
	private val content: (Any?) -> Unit
) {

	@Composable
	fun LazyItemScope.Content() {
		ErrorMessage(
			modifier = Modifier.fillParentMaxWidth(),
			error = DepartureServerError,
			onAction = content
		)
	}
}
