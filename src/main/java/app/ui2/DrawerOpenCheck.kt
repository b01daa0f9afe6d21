/*
 * Reports whether the drawer sits at Open; during a swipe or animation, currentValue still holds
 * the state it started from.
 */
package app.ui2

import androidx.compose.material.DrawerValue
import drawer.HostStates

class DrawerOpenCheck(
    private val viewState: HostStates,
    private val kind: Int
) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        0 -> viewState.drawerState.currentValue == DrawerValue.Open
        else -> viewState.drawerState.currentValue == DrawerValue.Open
    }
}
