package app.ui.event

/** The station detail got a location fix: how far (in metres) the user is from the station. */
data class StationDistanceEvent(val distance: Int) : UiEvent
