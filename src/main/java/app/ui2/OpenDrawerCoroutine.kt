/*
 * Opens the drawer held in the given host states, suspending while it opens.
 */
package app.ui2

import androidx.compose.foundation.gestures.animateTo
import androidx.compose.material.DrawerValue
import drawer.HostStates

class OpenDrawerCoroutine(private val drawerState: HostStates) {

    suspend operator fun invoke() {
        drawerState.drawerState.open()
    }
}
