/*
 * Steps through WorkFlowNodes with a single index. Each node moves the flow on by calling proceed,
 * which calls next with that node.
 */
package unnamed

/**
 * Runs its nodes in order. A node that is not needed is skipped; an entered node holds the flow
 * until it proceeds. [onFinished] runs after the last node.
 */
class WorkFlow(private val nodes: List<WorkFlowNode>, private val onFinished: () -> Unit = {}) {
    // -1 means not started; start passes null, which matches getOrNull(-1).
    private var index = -1

    fun start() = next(null)

    /** Moves on from [from]; a call from any node but the current one is ignored. */
    fun next(from: WorkFlowNode?) {
        // An identity check: at index 1, a late proceed from node 0 returns here, so no node can
        // advance the flow twice.
        if (nodes.getOrNull(index) !== from) return
        while (++index < nodes.size) {
            val node = nodes[index]
            // Returns right after entering a node, so the loop resumes only on the next call to
            // next.
            if (node.isNeeded()) return node.enter(this)
        }
        // Also runs when every node is skipped or the list is empty.
        onFinished()
    }
}

interface WorkFlowNode {
    fun enter(workFlow: WorkFlow)

    /** Whether the node has to run; otherwise the flow skips it. */
    fun isNeeded(): Boolean

    fun proceed(workFlow: WorkFlow) = workFlow.next(this)
}
