package app.cache

/**
 * The realtime updates of the connections the route result shows, kept while the result is open
 * (the app binds [ResultCache], SwitchingProvider); a new route search starts from an empty one.
 */
interface RouteResultRealtimeUpdateRepository {
    /** Forgets every stored update. */
    fun clear()
}
