/*
 * Completion node tied to a job: a list node, a handle with dispose, and a callback taking the
 * failure cause. dispose detaches it from the job. When this node alone is the job's state, the
 * state becomes an empty holder. When the state owns a node list, the node is unlinked from that
 * list instead. The node always reports itself active and never has a node list of its own.
 */
package coroutines

import com.google.crypto.tink.internal.DimenHelper
import internals.ListNode
import internals.RemovedNode

public abstract class LoadedFootpathState : ListNode(), AnnouncementReason, NodeListOwner,
    Function1<Throwable?, Unit> {
    /**
     * Must be set before dispose, parent, requireJob or toString run, or lateinit access throws.
     */
    public lateinit var job: Job

    final override fun getNodeList(): BookmarkedConnectionBodyContent? {
        return null
    }

    final override fun dispose() {
        val job = requireJob()
        while (true) {
            val state = job.currentState()
            if (state !is LoadedFootpathState) {
                if (state is NodeListOwner && state.getNodeList() != null) {
                    // Unlink this node from the list it is in
                    while (true) {
                        val next = nextNode()
                        // A RemovedNode successor means this node is already marked deleted, and a
                        // self link leaves nothing to unlink; both end disposal.
                        if (next is RemovedNode) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        val nextListNode = next as ListNode
                        // The successor's RemovedNode wrapper is made once and cached with
                        // lazySet. Storing it as this node's next marks this node as deleted.
                        var removed = ListNode.removedRefUpdater.get(nextListNode) as RemovedNode?
                        if (removed == null) {
                            removed = RemovedNode(nextListNode)
                            ListNode.removedRefUpdater.lazySet(nextListNode, removed)
                        }
                        var unlinked = false
                        while (true) {
                            if (ListNode.nextUpdater.compareAndSet(this, next, removed)) {
                                unlinked = true
                                break
                            }
                            // The compare-and-set is retried only while next is unchanged; if next
                            // moved, the outer loop reads the new successor.
                            if (ListNode.nextUpdater.get(this) !== next) {
                                break
                            }
                        }
                        if (unlinked) {
                            nextListNode.helpRemove()
                            return
                        }
                    }
                }
                return
            }
            // Another single node is the job's state, so this node is no longer attached and
            // nothing is done.
            if (state !== this)
                return
            val empty = DimenHelper.emptyHolder
            // The compare-and-set is retried while the state is still this node. Once the state
            // changes, the outer loop examines the new state.
            do {
                if (Job.stateUpdater.compareAndSet(job, state, empty))
                    return
            } while (Job.stateUpdater.get(job) === state)
        }
    }

    public open val parent: ParentJob
        get() = requireJob()

    public fun requireJob(): Job {
        return this.job
    }

    final override fun isActive(): Boolean {
        return true
    }

    final override fun toString(): String {
        return "${javaClass.simpleName}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(requireJob())}]"
    }

    public abstract fun onCompletion(cause: Throwable?)
}
