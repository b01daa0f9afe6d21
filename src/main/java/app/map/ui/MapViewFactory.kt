/*
 * Serves as an AndroidView factory that returns the given MapView rather than building one from
 * viewContext. First it requests the style with a LocationPuckStyleListener, using the constructor
 * context, and adds a click listener that calls onMapClick.
 */
package app.map.ui

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.addOnMapClickListener

class MapViewFactory(private val mapView: MapView, private val context: Context, private val isDarkTheme: Boolean, private val isHighContrast: Boolean, private val accentColor: Color, private val onMapClick: Function0<Unit>) : Function1<Context, MapView> {
    override fun invoke(viewContext: Context): MapView {
        val mapboxMap = mapView.getMapboxMap()
        mapboxMap.getStyle(LocationPuckStyleListener(context, mapView, isDarkTheme, isHighContrast, accentColor))
        mapboxMap.addOnMapClickListener(MapClickListener(onMapClick))
        return mapView
    }
}
