// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): camera
// animation; the stand-in draws no frames, so the camera gets there at once.
package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

fun MapboxMap.flyTo(cameraOptions: CameraOptions) = setCamera(cameraOptions)
