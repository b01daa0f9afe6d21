package app.route.result

import androidx.compose.material.ModalBottomSheetState

/** Hides the bottom sheet. */
@Suppress("unused")
private suspend fun hideBottomSheet(state: ModalBottomSheetState) {
    // Suspends until the sheet's hide animation ends.
    state.hide()
}
