package app.ui.event

import de.zenbetro.info.repositories.database.entity.line.Service

/**
 * A departure of the home screen's list was opened: its place in the list, its line, the station
 * it leaves from, and whether that is the list's own station (not one reached through navigation).
 */
data class DepartureClick(
    val index: Int,
    val line: Service,
    val stationSourceName: String,
    val isMainStation: Boolean,
) : BaseClick(index)
