/*
 * Coroutine body that positions the map camera when launched. create copies the captured points,
 * map state, callback, padding, density and map holder into a new instance, and invoke runs
 * invokeSuspend at once without suspending. If there are points to show or the state is
 * FollowMode, it reports NoOpMapCallback through onMapStateChange and fits the camera to the
 * points. Otherwise it only sets the camera padding.
 */
package app.map.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapboxMap;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.ResultKt;

public final class MapLaunchedEffect extends SuspendLambda implements Function2<Object, Object, Object> {
	public final List points;
	public final MapState mapState;
	public final Function1 onMapStateChange;
	public final PaddingValues paddingValues;
	public final Density density;
	public final MutableState<MapboxMap> map;

	public MapLaunchedEffect(List list, MapState mapState, Function1 onMapStateChange, PaddingValues paddingValues, Density density, MutableState<MapboxMap> mutableState, Continuation continuation) {
		super(2, continuation);
		this.points = list;
		this.mapState = mapState;
		this.onMapStateChange = onMapStateChange;
		this.paddingValues = paddingValues;
		this.density = density;
		this.map = mutableState;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new MapLaunchedEffect(this.points, this.mapState, this.onMapStateChange, this.paddingValues, this.density, this.map, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		MapLaunchedEffect mapLaunchedEffect = (MapLaunchedEffect) create((CoroutineScope) scope, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		mapLaunchedEffect.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		List list = this.points;
		boolean isEmpty = list.isEmpty();
		Density density = this.density;
		PaddingValues paddingValues = this.paddingValues;
		MutableState<MapboxMap> mutableState = this.map;
		// Example: two points take the fit branch whatever the state. No points with FollowMode
		// also fits, passing an empty list. No points with any other state go to the padding-only
		// branch.
		if (!isEmpty || (this.mapState instanceof FollowMode)) {
			// onMapStateChange is invoked directly before fitCamera, so whatever the callback does
			// runs before the camera is fitted.
			this.onMapStateChange.invoke(NoOpMapCallback.INSTANCE);
			MapboxMapKt.fitCamera(MapboxMapKt.unwrapMapboxMap(mutableState), list, paddingValues, density);
		} else {
			// nothing to show: only apply the padding to the camera
			MapboxMap unwrapMapboxMap = MapboxMapKt.unwrapMapboxMap(mutableState);
			// Only padding is set here, so the camera's other values keep what they were.
			CameraOptions.Builder builder = new CameraOptions.Builder();
			builder.padding(MapboxMapKt.toEdgeInsets(paddingValues, density));
			CameraOptions build = builder.build();
			Intrinsics.checkNotNullExpressionValue(build, "Builder().apply(block).build()");
			unwrapMapboxMap.setCamera(build);
		}
		return Unit.INSTANCE;
	}
}
