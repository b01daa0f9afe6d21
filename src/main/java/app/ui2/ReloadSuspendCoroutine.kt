/*
 * Suspending call that closes the drawer in the host states.
 */
package app.ui2

import drawer.HostStates

private suspend fun ReloadSuspendCoroutine(hostStates: HostStates) {
    hostStates.drawerState.close()
}
