package app.favorites3

/** Start-up migration (SplashViewModel): carries the places of the old app's data over. */
interface PlaceSync {
    suspend fun syncPlaces()
}
