package app.route.map

import app.routing.Footpath

/**
 * The footpath plugin as the map hands it out once its style has loaded (MapboxMap's
 * onLayerClick, StyleLoadCallback's second callback); the station detail keeps it to draw the
 * walk to the station.
 */
interface MapCameraEvent {
    /** Draws [footpath]'s line and its start, centre and destination markers. */
    suspend fun showFootpath(footpath: Footpath)
}
