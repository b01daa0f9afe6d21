package app.search

/**
 * The sources a place search reads (the device's contacts, the favourites, the recently used
 * places and the journey planner's search); a search is told which of them to leave out.
 */
enum class PlaceType { Contact, Favorite, Smex, Search }
