/*
 * Suspending task that closes the drawer held by the given host states.
 */
package app.ui2

import drawer.HostStates

internal class DeferredAwaitTask(
    private val holder: HostStates
) {
    suspend operator fun invoke() {
        holder.drawerState.close()
    }
}
