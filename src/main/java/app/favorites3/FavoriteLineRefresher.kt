package app.favorites3

/** Start-up migration (SplashViewModel): gives favourite lines saved without line id or key them again. */
interface FavoriteLineRefresher {
    suspend fun refreshFavoriteLines()
}
