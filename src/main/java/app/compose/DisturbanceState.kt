package app.compose

/** A current announcement as the app-info debug dialog lists it: its id and its text. */
data class DisturbanceState(val id: String, val text: String)
