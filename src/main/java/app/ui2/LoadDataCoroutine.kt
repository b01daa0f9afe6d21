/*
 * Suspends until the drawer held in HostStates finishes its close animation.
 */
package app.ui2

import drawer.HostStates

suspend fun LoadDataCoroutine(viewModel: HostStates) = viewModel.drawerState.close()
