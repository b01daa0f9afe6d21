package app.route.map

/** Which end of a trip a map marker stands for; each has its own sprite (DestinationLoadAction). */
enum class LocationType { START, DEST }
