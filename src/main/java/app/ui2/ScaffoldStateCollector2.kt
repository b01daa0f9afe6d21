/*
 * Suspending helper that closes the drawer of the given scaffold state.
 */
package app.ui2

import drawer.HostStates

suspend fun ScaffoldStateCollector2(scaffoldState: HostStates) {
    scaffoldState.drawerState.close()
}
