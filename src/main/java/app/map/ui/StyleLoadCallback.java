/*
 * Runs once a map style has loaded. It registers three custom plugins on the map view under fixed
 * ids, then switches the text of a fixed list of label layers to a name field chosen by locale.
 * Finally it fetches each plugin back by id and hands it to its callback. The ids used in
 * createPlugin and getPlugin must match, and the plugins are created before they are fetched.
 */
package app.map.ui;

import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxLogger;
import com.mapbox.maps.Style;
import com.mapbox.maps.extension.style.expressions.dsl.generated.ExpressionDslKt;
import com.mapbox.maps.extension.style.layers.Layer;
import com.mapbox.maps.extension.style.layers.LayerUtils;
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer;
import com.mapbox.maps.plugin.Plugin;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.hvv.common.AwaitAllJobs;

import app.route.map.MarkerSpritePlugin;
import app.route.map.RouteMapPlugin;
import app.route.map.SymbolLayerPlugin;

import kotlin.jvm.functions.Function1;

public final class StyleLoadCallback implements Style.OnStyleLoaded {
	public final MapView mapView;
	public final Function1 onRoutePlugin;
	public final Function1 onFootpathPlugin;
	public final Function1 onMarkerPlugin;

	public StyleLoadCallback(MapView mapView, Function1 onRoutePlugin, Function1 onFootpathPlugin, Function1 onMarkerPlugin) {
		this.mapView = mapView;
		this.onRoutePlugin = onRoutePlugin;
		this.onFootpathPlugin = onFootpathPlugin;
		this.onMarkerPlugin = onMarkerPlugin;
	}

	@Override
	public final void onStyleLoaded(Style style) {
		String nameField;
		Intrinsics.checkNotNullParameter(style, "style");
		Plugin.Custom custom = new Plugin.Custom("ROUTE_PLUGIN_ID", new RouteMapPlugin());
		MapView mapView = this.mapView;
		mapView.createPlugin(custom);
		mapView.createPlugin(new Plugin.Custom("FOOTPATH_PLUGIN_ID", new SymbolLayerPlugin()));
		mapView.createPlugin(new Plugin.Custom("MARKER_PLUGIN_ID", new MarkerSpritePlugin()));
		// map labels use German names for a German locale, English otherwise
		if (Intrinsics.areEqual(AwaitAllJobs.currentLocale().getLanguage(), Locale.GERMAN.getLanguage())) {
			nameField = "name_de";
		} else {
			nameField = "name_en";
		}
		// Twelve layer ids, each looked up in the loaded style.
		for (String layerId : CollectionsKt.listOf(new String[]{"country-label", "state-label", "settlement-label", "settlement-subdivision-label", "airport-label", "poi-label", "water-point-label", "water-line-label", "natural-point-label", "natural-line-label", "waterway-label", "road-label"})) {
			Layer layer = LayerUtils.getLayer(style, layerId);
			SymbolLayer symbolLayer = layer instanceof SymbolLayer ? (SymbolLayer) layer : null;
			// A layer that is missing or is not a SymbolLayer is logged and skipped, and the loop
			// carries on with the next id.
			if (symbolLayer == null) {
				MapboxLogger.logE("Mbgl-LayerUtils", "Given layerId = " + layerId + " is not requested type in Layer");
			}
			if (symbolLayer != null) {
				// The text field becomes a coalesce expression built by CoalesceNameExpression
				// from the chosen field name.
				symbolLayer.textField(ExpressionDslKt.coalesce(new CoalesceNameExpression(nameField)));
			}
		}
		// The cast assumes the plugin registered under this id is a RouteMapPlugin. A null result
		// skips the callback.
		RouteMapPlugin routeMapPlugin = (RouteMapPlugin) mapView.getPlugin("ROUTE_PLUGIN_ID");
		if (routeMapPlugin != null) {
			this.onRoutePlugin.invoke(routeMapPlugin);
		}
		SymbolLayerPlugin symbolLayerPlugin = (SymbolLayerPlugin) mapView.getPlugin("FOOTPATH_PLUGIN_ID");
		if (symbolLayerPlugin != null) {
			this.onFootpathPlugin.invoke(symbolLayerPlugin);
		}
		MarkerSpritePlugin markerSpritePlugin = (MarkerSpritePlugin) mapView.getPlugin("MARKER_PLUGIN_ID");
		if (markerSpritePlugin != null) {
			this.onMarkerPlugin.invoke(markerSpritePlugin);
		}
	}
}
