/*
 * Runs block on all items concurrently, keeps input order and drops nulls; one failure cancels the
 * rest.
 */
package app.coroutines

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun <T, R> asyncMapNotNull(
    items: Iterable<T>,
    block: suspend (T) -> R?,
): List<R> = coroutineScope { items.map { item -> async { block(item) } }.awaitAll().filterNotNull() }
