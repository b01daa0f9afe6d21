package event

import app.places.LocationSource
import app.ui.event.LocationClick

/**
 * A place or contact picked from the route search's suggestions: its [position] in the list, the
 * number of suggestions ([count]) and the search form's state [value] at the moment of the click.
 */
data class LocalityEvent(
    val locality: LocationSource,
    val position: Int,
    val count: Int,
    val value: Any?,
) : LocationClick

/** The same click on a suggestion that the list shows marked. */
data class MarkedLocalityEvent(
    val locality: LocationSource,
    val position: Int,
    val count: Int,
    val value: Any?,
) : LocationClick
