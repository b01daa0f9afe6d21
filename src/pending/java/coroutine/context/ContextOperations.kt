/*
 * Packs many unrelated two-argument callbacks into one function type. The constructor ordinal
 * picks the branch that invoke runs, and the companion holds one shared instance per ordinal from
 * 0 to 29. Branches add a context element, compare plain values or the a field of xi.a_2, pass
 * values through, count calls, and fold over ThreadContextElement instances to count, pick or
 * update thread state.
 */
package coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlin.jvm.internal.Intrinsics

// Fold, comparison and lookup operations, selected by [ordinal]
class ContextOperations(private val ordinal: Int) :
    (Any?, Any?) -> Any? {

    fun areEqual(a: Any?, b: Any?): Boolean = a == b

    /**
     * Compares a with the a field of b, not with b itself.
     */
    fun equalsValueOf(a: Any?, b: xi.a_2): Boolean = a == b.a

    fun valueEquals(a: xi.a_2, b: Any?): Boolean = a.a == b

    fun valuesEqual(a: xi.a_2, b: xi.a_2): Boolean = a.a == b.a

    /**
     * Ignores both arguments.
     */
    fun alwaysTrue(first: yi.a_2, second: yi.a_2): Boolean = true

    /**
     * Reached by ordinals 0 and 22, but only ordinal 0 takes the custom path. Every other ordinal
     * uses the standard plus.
     */
    fun combine(element: CoroutineContext.Element, acc: CoroutineContext): CoroutineContext =
        when (ordinal) {
            0 -> {
                // Adds the element while keeping the uf.d element outermost
                val removed = acc.minusKey(element.key)
                // When acc held nothing but an element with the same key, the result is the new
                // element alone.
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    // Example: adding B to a context holding A and an element X under this key
                    // gives CombinedContext(X, CombinedContext(B, A)), which folds as A, B, X.
                    val interceptor = removed[sj.m_2.d_2] as uf.d?
                    if (interceptor == null) {
                        CombinedContext(element, removed)
                    } else {
                        val left = removed.minusKey(sj.m_2.d_2)
                        // If X was the only remaining element, the result pairs it directly with
                        // the new element.
                        if (left === EmptyCoroutineContext) CombinedContext(interceptor, element)
                        else CombinedContext(interceptor, CombinedContext(element, left))
                    }
                }
            }

            else -> acc.plus(element)
        }

    override operator fun invoke(acc: Any?, element: Any?): Any? {
        when (ordinal) {
            0, 22 -> return combine(element as CoroutineContext.Element, acc as CoroutineContext)
            // A null result from tg.s_2.b becomes 0.
            1 -> return tg.s_2.b(acc as tg.q_2, element as tg.q_2) ?: 0
            2, 3, 8, 9 -> return equalsValueOf(acc, element as xi.a_2)
            4, 5, 6, 7, 24 -> return areEqual(acc, element)
            10, 11, 14, 15 -> return valuesEqual(acc as xi.a_2, element as xi.a_2)
            12, 13, 16, 17 -> return valueEquals(acc as xi.a_2, element)
            18, 19, 20, 21 -> return alwaysTrue(acc as yi.a_2, element as yi.a_2)
            // Returns acc unchanged and ignores element.
            23 -> return acc as Boolean
            // Adds one per call whatever the element is, so folding from 0 counts elements.
            25 -> return (acc as Int) + 1
            26 -> {
                var result = acc
                if (element is ThreadContextElement<*>) {
                    // Non-Int acc counts as 1. Folding from 0, one ThreadContextElement yields
                    // that element, a second yields 2 and a third yields 3. Other elements pass
                    // acc through.
                    val threads = (result as? Int) ?: 1
                    result = if (threads == 0) element else (threads + 1)
                }
                return result
            }

            // Keeps the first ThreadContextElement seen: once acc is non-null, it is returned
            // unchanged.
            27 -> return (acc as ThreadContextElement<*>?) ?: (element as? ThreadContextElement<*>)
            28 -> {
                // Each ThreadContextElement's old value from updateThreadContext(state.a) is
                // stored at index d of b, the element at the same index of c, and d advances by
                // one. Both arrays need room for every such element in the fold.
                val state = acc as fj.c0_2
                if (element is ThreadContextElement<*>) {
                    val oldState = element.updateThreadContext(state.a)
                    val index = state.d
                    state.b[index] = oldState
                    state.d = index + 1
                    state.c[index] = element
                }
                return state
            }

            else -> {
                // Ordinal 29, and any ordinal not matched above, lands here. The !! throws
                // NullPointerException if Intrinsics.P returns null.
                val clazz = acc as kg.d
                val types = element as List<*>
                val serializers = Intrinsics.P(tj.b_2.a, types, true)!!
                return Intrinsics.E(clazz, types, serializers)
            }
        }
    }

    /**
     * The behavior comes from the ordinal branch in invoke, not the field name; for example,
     * ELEMENT_SORT (22) adds an element with plus.
     */
    companion object {
        @JvmField val PLUS_ELEMENT = ContextOperations(0)
        @JvmField val COMPARE_ORDER = ContextOperations(1)
        @JvmField val CONTAINS_ELEMENT = ContextOperations(2)
        @JvmField val SKIP_ELEMENT = ContextOperations(3)
        @JvmField val EQUALS_ANY = ContextOperations(4)
        @JvmField val MIN_KEY_MATCH = ContextOperations(5)
        @JvmField val KEY_EQUALS = ContextOperations(6)
        @JvmField val KEY_NOT_EQUALS = ContextOperations(7)
        @JvmField val ELEMENT_MATCH = ContextOperations(8)
        @JvmField val PAIR_MATCH = ContextOperations(9)
        @JvmField val LEFT_MATCH = ContextOperations(10)
        @JvmField val RIGHT_MATCH = ContextOperations(11)
        @JvmField val FOLD_LEFT = ContextOperations(12)
        @JvmField val FOLD_RIGHT = ContextOperations(13)
        @JvmField val TYPE_MATCH = ContextOperations(14)
        @JvmField val TYPE_CHECK = ContextOperations(15)
        @JvmField val ELEMENT_COUNT = ContextOperations(16)
        @JvmField val ELEMENT_UPDATE = ContextOperations(17)
        @JvmField val ELEMENT_APPLY = ContextOperations(18)
        @JvmField val ELEMENT_COLLECT = ContextOperations(19)
        @JvmField val ELEMENT_FILTER = ContextOperations(20)
        @JvmField val ELEMENT_PICK = ContextOperations(21)
        @JvmField val ELEMENT_SORT = ContextOperations(22)
        @JvmField val ELEMENT_GROUP = ContextOperations(23)
        @JvmField val ELEMENT_MERGE = ContextOperations(24)
        @JvmField val ELEMENT_SPLIT = ContextOperations(25)
        @JvmField val ELEMENT_TRIM = ContextOperations(26)
        @JvmField val ELEMENT_WRAP = ContextOperations(27)
        @JvmField val ELEMENT_LINK = ContextOperations(28)
        @JvmField val ELEMENT_RESOLVE = ContextOperations(29)
    }
}
