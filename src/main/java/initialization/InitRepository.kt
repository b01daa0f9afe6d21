package initialization

/**
 * The start-up load of the journey planner's data (service period, stations, line cache): the
 * splash screen runs it, and the route search reads the service period it stored.
 * app.privarel.init.PrivarelInitializer does the work.
 */
interface InitRepository {
    suspend fun load()
}
