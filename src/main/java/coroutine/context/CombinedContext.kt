/*
 * Immutable chain of coroutine context elements. Each node holds one element plus everything added
 * before it in left, and the innermost left is a plain element. Lookups walk from the newest
 * element inward, while fold visits the oldest element first. minusKey rebuilds only the nodes
 * above the removed element. Equality compares element sets regardless of order, and hashCode
 * agrees with it.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    private val element: CoroutineContext.Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Returns the first match going from newest to oldest, looping instead of recursing on long
     * chains.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Recursing into left first makes operation see elements oldest first: a chain built with A
     * then B prints as [A, B].
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // When the outermost element matches, left is returned as is and the rest of the chain is
        // not searched.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Reuses this node when nothing below was removed, and collapses to the bare element
            // when the removal emptied the left side.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    /**
     * Starts at 2 because the last node counts both its element and its plain left; a chain of
     * three elements gives 3.
     */
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean =
        get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The innermost left is treated as an element, so it is checked as well.
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    /**
     * Equal size plus every element of this found in other gives equality independent of insertion
     * order.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(
            this
        )

    /**
     * Expanding through the nested nodes, this sums the element hash codes, which matches the
     * order-independent equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
