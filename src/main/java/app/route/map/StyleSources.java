/*
 * Static helpers over a map style. One looks up a source by id and returns it only if it is a
 * GeoJSON source. One adds an empty GeoJSON source under an id if none exists. One adds a line
 * layer reading "ROUTE_LINE_SOURCE" if no layer has the id. The two adding helpers check first, so
 * repeated calls add nothing more.
 */
package app.route.map;

import com.mapbox.maps.extension.style.StyleInterface;
import com.mapbox.maps.extension.style.layers.LayerUtils;
import com.mapbox.maps.extension.style.layers.generated.LineLayerKt;
import com.mapbox.maps.extension.style.sources.Source;
import com.mapbox.maps.extension.style.sources.SourceUtils;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSourceKt;

public abstract class StyleSources {
    public static final GeoJsonSource findGeoJsonSource(StyleInterface styleInterface, String str) {
        Source source = SourceUtils.getSource(styleInterface, str);
        // A source of another type under the id gives null, the same as no source.
        if (source instanceof GeoJsonSource) {
            return (GeoJsonSource) source;
        }
        return null;
    }

    public static final void ensureGeoJsonSource(StyleInterface styleInterface, String str) {
        if (SourceUtils.getSource(styleInterface, str) == null) {
            SourceUtils.addSource(styleInterface, GeoJsonSourceKt.geoJsonSource(str));
        }
    }

    public static final void ensureRouteLineLayer(StyleInterface styleInterface, String str, RouteStyleLambda routeStyleLambda) {
        if (LayerUtils.getLayer(styleInterface, str) == null) {
            // The new layer always reads from "ROUTE_LINE_SOURCE", whatever the layer id, and is
            // styled by the given lambda.
            LayerUtils.addLayer(styleInterface, LineLayerKt.lineLayer(str, "ROUTE_LINE_SOURCE", routeStyleLambda));
        }
    }
}
