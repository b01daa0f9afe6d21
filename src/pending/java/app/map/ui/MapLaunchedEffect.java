package app.map.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapboxMap;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.coroutine.h;

import dg.k_2;
import dg.n_2;

import aj.d0_2;

import app.flow2.j_2;

import vf.a_2;

import qf.z_2;

/**
 * Fits the camera to points, or in follow mode, and otherwise applies only the padding.
 */
public final class MapLaunchedEffect extends h implements n_2 {
	public final List points;
	public final MapState mapState;
	public final k_2 onMapStateChange;
	public final PaddingValues paddingValues;
	public final Density density;
	public final MutableState<MapboxMap> map;

	public MapLaunchedEffect(List list, MapState mapState, k_2 onMapStateChange, PaddingValues paddingValues, Density density, MutableState<MapboxMap> mutableState, Continuation continuation) {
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
		MapLaunchedEffect mapLaunchedEffect = (MapLaunchedEffect) create((d0_2) scope, (Continuation) continuation);
		z_2 unit = z_2.a;
		mapLaunchedEffect.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
		j_2.R(result);
		List list = this.points;
		boolean isEmpty = list.isEmpty();
		Density density = this.density;
		PaddingValues paddingValues = this.paddingValues;
		MutableState<MapboxMap> mutableState = this.map;
		// Follow mode fits the camera even with an empty list. The state switches to
		// NoOpMapCallback first, which ends follow mode.
		if (!isEmpty || (this.mapState instanceof FollowMode)) {
			this.onMapStateChange.invoke(NoOpMapCallback.INSTANCE);
			// The camera fit uses the same padding as the other branch.
			MapboxMapKt.fitCamera(MapboxMapKt.unwrapMapboxMap(mutableState), list, paddingValues, density);
		} else {
			// nothing to show: only apply the padding to the camera
			MapboxMap unwrapMapboxMap = MapboxMapKt.unwrapMapboxMap(mutableState);
			CameraOptions.Builder builder = new CameraOptions.Builder();
			builder.padding(MapboxMapKt.toEdgeInsets(paddingValues, density));
			CameraOptions build = builder.build();
			j_2.o(build, "Builder().apply(block).build()");
			unwrapMapboxMap.setCamera(build);
		}
		return z_2.a;
	}
}
