package app.route.map

/**
 * The route plugin as the map hands it out once its style has loaded (MapboxMap's onCameraMove,
 * StyleLoadCallback's first callback). Screens keep it and draw a schedule into it
 * (ScheduleSelectionAction works on the [RouteMapPlugin] behind it).
 */
interface MapMoveEvent
