/*
 * Supplies a pairing step for a sequence builder; each collectPairs call iterates source afresh.
 */
package app.compose.util

internal class PairwiseFlowCollector(private val source: Sequence<Any?>, private val action: (Any?, Any?) -> Any?) {
    // Yields action(previous, current) for each neighbouring pair, then action(last, null).
    suspend fun SequenceScope<Any?>.collectPairs() {
        val iterator = source.iterator()
        // An empty source yields nothing; a single element x yields only action(x, null).
        if (!iterator.hasNext()) return
        var previous = iterator.next()
        while (iterator.hasNext()) {
            val current = iterator.next()
            yield(action(previous, current))
            previous = current
        }
        yield(action(previous, null))
    }
}
