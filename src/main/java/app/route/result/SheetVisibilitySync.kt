package app.route.result

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State

/**
 * Shows or hides the modal sheet according to [shouldShow].
 */
class SheetVisibilitySync(
    private val sheetState: ModalBottomSheetState,
    private val shouldShow: State<Boolean>
) {
    /**
     * Suspends until the show or hide animation finishes, so the caller's coroutine is held for
     * that time.
     */
    suspend fun sync() {
        if (shouldShow.value) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }
}
