package app.helpers

import app.flow.LineRepository
import app.parcel.Line

/** The line of this name, as configured lists and favourites name it; null when there is none. */
suspend fun LineRepository.awaitLine(name: String): Line? = loadLine(name)
