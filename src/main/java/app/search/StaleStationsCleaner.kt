package app.search

/** Start-up clean-up (SplashViewModel): removes list-station stations no favourite or search uses. */
interface StaleStationsCleaner {
    suspend fun cleanStaleStations()
}
