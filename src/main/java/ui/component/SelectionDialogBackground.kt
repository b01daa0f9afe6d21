/*
 * Dimmed full-screen backdrop shown behind a selection bottom sheet on phones. Clicks on it,
 * without a ripple, run a ToggleBottomSheetAction built from the coroutine scope, the dismiss
 * callback and the sheet state.
 */
package ui.component

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import app.modifier.clickableWithoutRipple
import app.util.isTablet
import app.route.compose.HvvTheme
import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in covers the experimental BottomSheetScaffoldState API held in the sheet state.
 */
@OptIn(ExperimentalMaterialApi::class)
class SelectionDialogBackground(
	private val context: Context,
	private val scope: CoroutineScope,
	private val onDismiss: () -> Unit,
	private val sheetState: BottomSheetScaffoldState
) {

	@Composable
	operator fun invoke(values: PaddingValues) {
		// On tablets nothing is composed, so this component draws no backdrop and captures no
		// outside taps.
		if (!isTablet(context)) {
			// Full screen background that reacts to clicks on the area outside the sheet.
			Box(
				Modifier.fillMaxSize().background(HvvTheme.colors.dialogBackground).clickableWithoutRipple(
					tag = "SelectionDialog.background",
					onClick = ToggleBottomSheetAction(scope, onDismiss, sheetState, 1)
				)
			)
		}
	}
}
