/*
 * Reads the state once, showing the loading host for DismissedState and hiding it otherwise.
 */
package app.disturbance2

import androidx.compose.runtime.State
import app.compose2.LoadingHostState

suspend fun lineStateObserverCoroutine(
    model: LoadingHostState,
    state: State<AnnouncementReason>
) {
    if (state.value is DismissedState) {
        model.show()
    } else {
        model.hide()
    }
}
