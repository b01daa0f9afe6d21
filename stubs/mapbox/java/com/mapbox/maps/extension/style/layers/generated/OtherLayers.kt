// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): the
// layer kinds the app names only by their id (circle, fill, fill-extrusion, raster, location puck).
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer

class CircleLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId)

class FillLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId)

class FillExtrusionLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId)

class RasterLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId)

/** The location puck's layer reads no source. */
class LocationIndicatorLayer(layerId: String) : Layer(layerId, "")
