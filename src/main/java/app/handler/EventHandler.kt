package app.handler

import kotlinx.coroutines.CoroutineScope

/** What the app shell does on an app event (DispatchLambda kind 17): [onEvent], started in [scope]. */
class EventHandler(val scope: CoroutineScope, private val action: suspend () -> Unit) {
    suspend fun onEvent() = action()
}
