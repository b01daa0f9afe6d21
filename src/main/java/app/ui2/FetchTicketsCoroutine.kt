package app.ui2

import drawer.HostStates
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that closes the drawer held by [hostStates].
 */
class FetchTicketsCoroutine(
    private val hostStates: HostStates
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; suspends until the drawer close animation finishes or is
     * cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        hostStates.drawerState.close()
    }
}
