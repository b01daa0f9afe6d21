package app.manipulation

/** A change to a favourite (PlaceManipulation or LineManipulation), as FavoritesRepositoryImpl reports it. */
abstract class Manipulation

/** The kind of change to a favourite. */
enum class ManipulationType { ADD, CHANGE, CHANGE_NAME, REMOVE }
