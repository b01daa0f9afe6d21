package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers that repositories, view models and scopes run their work on. They take it as a
 * constructor argument so that one binding decides which threads the app uses.
 */
interface DispatcherProvider {
    /** Blocking work: disk, database and network. */
    val io: CoroutineDispatcher

    /** CPU work such as sorting and merging results. */
    val defaultDispatcher: CoroutineDispatcher
}
