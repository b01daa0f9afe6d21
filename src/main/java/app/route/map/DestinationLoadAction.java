/*
 * Runs as a coroutine body that puts one start or destination marker on the map. It picks a sprite
 * id from the location kind, finds the GeoJSON source "SYMBOL_SOURCE" in the host plugin's style,
 * and sets that source's data to the coordinate turned into a feature with that sprite. create
 * copies the captured kind, host and coordinate into a new instance tied to the given
 * continuation, and invoke runs create and then invokeSuspend. The result is the updated source,
 * or null when no GeoJSON source has that id.
 */
package app.route.map;

import app.helpers.AppUtilsKt;

import kotlin.NoWhenBranchMatchedException;
import com.mapbox.maps.extension.style.StyleInterface;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;

import de.zenbetro.info.repositories.repository.location.Coordinate;

import kotlin.coroutines.Continuation;

import ui.component.ConfigAction;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class DestinationLoadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Coordinate coordinate;
    public final LocationType kind;
    public final MarkerSpritePlugin host;

    public DestinationLoadAction(LocationType locationType, MarkerSpritePlugin markerSpritePlugin, Coordinate coordinate, Continuation continuation) {
        super(2, continuation);
        this.kind = locationType;
        this.host = markerSpritePlugin;
        this.coordinate = coordinate;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MarkerSpritePlugin markerSpritePlugin = this.host;
        Coordinate coordinate = this.coordinate;
        return new DestinationLoadAction(this.kind, markerSpritePlugin, coordinate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DestinationLoadAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GeoJsonSource geoJsonSource;
        String spriteId;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // There is no suspension point, so a resumed result is only checked; a failure result is
        // rethrown here.
        ResultKt.throwOnFailure(obj);
        // Only DEST and START have a sprite; any other kind throws, so no marker is placed.
        switch (this.kind) {
            case DEST:
                spriteId = "DEST_MARKER_SPRITE_ID";
                break;
            case START:
                spriteId = "START_MARKER_SPRITE_ID";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        MarkerSpritePlugin markerSpritePlugin = this.host;
        StyleInterface styleInterface = markerSpritePlugin.style;
        // The host's style must be set before this runs, otherwise the uninitialized-property
        // exception is thrown.
        if (styleInterface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("style");
            throw null;
        }
        GeoJsonSource geoJsonSource2 = StyleSources.findGeoJsonSource(styleInterface, "SYMBOL_SOURCE");
        // A missing source, or one that is not GeoJSON, is skipped silently and null is returned.
        if (geoJsonSource2 != null) {
            ConfigAction configAction = new ConfigAction(spriteId, 10);
            geoJsonSource = geoJsonSource2.feature(AppUtilsKt.coordinateToFeature(this.coordinate, configAction));
        } else {
            geoJsonSource = null;
        }
        return geoJsonSource;
    }
}
