/*
 * Reads drawerState's draggable state for DrawerInBackContent. Kind 0 returns the current offset
 * as a Float; when requireOffset throws, for example before anchors exist, it logs at debug level
 * and returns 0f. Any other kind returns whether the current value is Open.
 */
package drawer

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.DrawerValue
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

@OptIn(ExperimentalFoundationApi::class)
class DrawerOffsetLambda(private val drawerState: DrawerState, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (this.kind) {
            0 -> (try {
                this.drawerState.draggableState.requireOffset()
            } catch (e: Throwable) {
                this.drawerState.logcat(LogPriority.DEBUG) { e.asLog() }
                null
            }) ?: 0.0f
            else -> this.drawerState.draggableState.currentValue == DrawerValue.Open
        }
    }
}
