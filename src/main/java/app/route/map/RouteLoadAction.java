/*
 * Runs as a coroutine body that draws a footpath route on the map. The path becomes a line
 * feature. When the route has both a path center and a duration, it finds the hosting activity
 * from the plugin's context, posts a UI task with the route and duration, and builds start, center
 * and destination marker features. It then replaces the "ROUTE_LINE_SOURCE" data with the line and
 * the "SYMBOL_SOURCE" data with the markers. The plugin's context and style must both be set
 * before it runs, or it throws.
 */
package app.route.map;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.ComponentActivity;

import app.database3.CallbackWrapper;
import app.helpers.AppUtilsKt;
import app.routing.Footpath;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.maps.extension.style.StyleInterface;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;

import de.zenbetro.info.repositories.repository.location.Coordinate;

import java.time.Duration;

import kotlin.coroutines.Continuation;

import lambdas.UiRunnable;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class RouteLoadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Footpath route;
    public final SymbolLayerPlugin host;

    public RouteLoadAction(Footpath route, SymbolLayerPlugin host, Continuation continuation) {
        super(2, continuation);
        this.route = route;
        this.host = host;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RouteLoadAction(this.route, this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RouteLoadAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Footpath route = this.route;
        // The line feature is built before any checks, so it is written even when the center or
        // duration is missing.
        Feature feature = AppUtilsKt.pathToFeature(route.path, (kotlin.jvm.functions.Function1) new CallbackWrapper(route, 16));
        java.util.ArrayList<Feature> arrayBuilder = new java.util.ArrayList<>();
        Unit unit = Unit.INSTANCE;
        Coordinate coordinate = route.pathCenter;
        SymbolLayerPlugin symbolLayerPlugin = this.host;
        // If either the center or the duration is null, the list stays empty and the symbol source
        // is set to an empty collection, which removes the old markers.
        if (coordinate != null) {
            Duration duration = route.duration;
            if (duration != null) {
                Context context = symbolLayerPlugin.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // Unwrap the context until the hosting activity is found
                while (true) {
                    // Walks base contexts until it reaches a ComponentActivity. For example, a
                    // wrapper around the activity unwraps once. Reaching a context that is not a
                    // ContextWrapper ends the walk with null.
                    if (!(context instanceof ContextWrapper)) {
                        context = null;
                        break;
                    }
                    if (context instanceof ComponentActivity) {
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getBaseContext(...)");
                }
                Activity activity = (ComponentActivity) context;
                // With no hosting activity, the method returns before touching either source, so
                // the previous line and markers stay on the map.
                if (activity == null) {
                    return unit;
                }
                // The UI task is only posted, so it can run after the features below are built and
                // written.
                activity.runOnUiThread(new UiRunnable(activity, symbolLayerPlugin, route, duration, 3));
                kotlin.jvm.functions.Function1 markerFeature = RouteLoadStylesKt.startMarkerFeature;
                RouteStyleLambda anchorStyle = RouteStyleLambda.Companion.getATTACH_ANCHOR_STYLE();
                RouteStyleLambda destMarkerStyle = RouteStyleLambda.Companion.getDEST_MARKER_STYLE();
                // The list order is start, then the center anchor, then the destination.
                arrayBuilder.add(AppUtilsKt.coordinateToFeature(route.start, markerFeature));
                arrayBuilder.add(AppUtilsKt.coordinateToFeature(coordinate, (kotlin.jvm.functions.Function1) anchorStyle));
                arrayBuilder.add(AppUtilsKt.coordinateToFeature(route.dest, (kotlin.jvm.functions.Function1) destMarkerStyle));
            }
        }
        java.util.List<Feature> arrayBuilder2 = arrayBuilder;
        StyleInterface styleInterface = symbolLayerPlugin.style;
        if (styleInterface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("style");
            throw null;
        }
        // Each source is looked up by id, and a source that is missing or not GeoJSON is skipped
        // without error.
        GeoJsonSource geoJsonSource = StyleSources.findGeoJsonSource(styleInterface, "ROUTE_LINE_SOURCE");
        if (geoJsonSource != null) {
            FeatureCollection fromFeature = FeatureCollection.fromFeature(feature);
            Intrinsics.checkNotNullExpressionValue(fromFeature, "fromFeature(...)");
            geoJsonSource.featureCollection(fromFeature);
        }
        StyleInterface styleInterface2 = symbolLayerPlugin.style;
        if (styleInterface2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("style");
            throw null;
        }
        GeoJsonSource geoJsonSource2 = StyleSources.findGeoJsonSource(styleInterface2, "SYMBOL_SOURCE");
        if (geoJsonSource2 != null) {
            FeatureCollection fromFeatures = FeatureCollection.fromFeatures(arrayBuilder2);
            Intrinsics.checkNotNullExpressionValue(fromFeatures, "fromFeatures(...)");
            geoJsonSource2.featureCollection(fromFeatures);
        }
        return unit;
    }
}
