package app.map.ui

/**
 * How far the map's location has come: [IdleState], [LoadingState], [ReadyState], or
 * [UnavailableWithIntent] with the system dialog that turns the location service on. Java
 * subclasses, so not sealed.
 */
abstract class MapLoadState
