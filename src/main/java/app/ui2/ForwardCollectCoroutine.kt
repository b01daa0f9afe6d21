/*
 * Collects the ticket manager's logged-in flow and hands each emission to a
 * DispatchingFlowCollector built with the id 9, the drawer host states and the context.
 */
package app.ui2

import android.content.Context
import drawer.HostStates
import flow.collect.DispatchingFlowCollector
import app.tracking.TicketManager
import app.tracking.TicketRepositoryBase
import kotlinx.coroutines.CoroutineScope

class ForwardCollectCoroutine(private val source: TicketRepositoryBase, private val drawerState: HostStates, private val context: Context) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Throws ClassCastException if the repository is not a TicketManager.
        val manager = source as TicketManager
        
        manager.loggedInFlow.collect(DispatchingFlowCollector(9, drawerState, context))
    }
}
