package flow.collect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * One flow class serves several call sites; [mode] selects what it does with the upstream:
 * - 2: each nested pair ((a, b), (c, d)) of [transform] goes through the four-argument suspend
 *   function [initial] (the search's result lists);
 * - 3: each list of [transform] is cut to the configured number of search items ([initial] is the
 *   dashboard's view model, which holds the config);
 * - 6: each result of the subscriptions query of [transform] is read into the stored subscriptions
 *   ([initial] is the subscription repository);
 * - 8: the latest values of all [producer] flows go, in the array's order, through the suspend
 *   function [initial], which takes one argument per flow.
 * The first three hand each value to a [DispatchingFlowCollector] of the matching kind.
 */
class ReadStatusFlow(
    private val mode: Int,
    private val transform: Flow<*>?,
    private val producer: Array<out Flow<*>>?,
    private val initial: Any?,
) : Flow<Any?> {

    constructor(mode: Int, transform: Flow<*>, initial: Any?) : this(mode, transform, null, initial)

    constructor(mode: Int, producer: Array<out Flow<*>>, initial: Any?) : this(mode, null, producer, initial)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            2 -> transform!!.collect(DispatchingFlowCollector(2, collector, initial))
            3 -> transform!!.collect(DispatchingFlowCollector(4, collector, initial))
            6 -> transform!!.collect(DispatchingFlowCollector(8, collector, initial))
            8 -> combine(producer!!.map { it as Flow<Any?> }) { values -> combineValues(values) }.collect(collector)
            else -> throw IllegalArgumentException("No flow of mode $mode")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun combineValues(values: Array<Any?>): Any? = when (values.size) {
        2 -> (initial as suspend (Any?, Any?) -> Any?)(values[0], values[1])
        3 -> (initial as suspend (Any?, Any?, Any?) -> Any?)(values[0], values[1], values[2])
        4 -> (initial as suspend (Any?, Any?, Any?, Any?) -> Any?)(values[0], values[1], values[2], values[3])
        else -> (initial as suspend (Array<Any?>) -> Any?)(values)
    }
}
