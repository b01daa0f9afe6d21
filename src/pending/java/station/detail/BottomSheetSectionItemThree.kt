package station.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.error.DepartureServerError
import ui.component.ErrorComponents

private class BottomSheetSectionItemThree(
	private val content: (Any?) -> Unit
) {

	/**
	 * Server-error illustration at full parent width; clicks pass straight to the given callback.
	 */
	@Composable
	fun LazyItemScope.Content() {
		ErrorComponents.ErrorMessage(
			modifier = Modifier.fillParentMaxWidth(),
			illustration = DepartureServerError,
			onClick = content
		)
	}
}
