package app.ui2

import android.content.Context
import drawer.HostStates
import flow.collect.DispatchingFlowCollector
import app.tracking.TicketManager
import app.tracking.TicketRepositoryBase

class ForwardCollectCoroutine(private val source: TicketRepositoryBase, private val drawerState: HostStates, private val context: Context) {

    suspend operator fun invoke() {

        // The cast throws if the repository is not a TicketManager.
        val manager = source as TicketManager
        
        // Collection suspends until the flow completes or the caller is cancelled.
        manager.loggedInFlow.collect(DispatchingFlowCollector(9, drawerState, context))
    }
}
