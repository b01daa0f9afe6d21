package favorites.overview

/** The favourites screen's tabs, in page order: the places, then the departure lines. */
enum class Tab { PLACES, LINES }
