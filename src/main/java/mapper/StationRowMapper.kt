package mapper

import app.parcel.GeoCoordinate
import app.parcel.ListStationsItem
import app.privarel.model.PrivarelListStationsStation

/** A station of the journey planner's station list as the line store's row; no answer counts as not existing. */
fun PrivarelListStationsStation.toStationRow(): ListStationsItem =
    ListStationsItem(id, name, city, combinedName, exists == true, coordinate?.let { GeoCoordinate(it.latitude, it.longitude) })
