/*
 * Closes drawerState from a coroutine, suspending until close() returns.
 */
package drawer

import kotlinx.coroutines.CoroutineScope

class DrawerSuspendLambda(private val drawerState: DrawerState) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        this.drawerState.close()
    }
}
