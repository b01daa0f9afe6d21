/*
 * Coroutine body that lays out the Mapbox logo and attribution from Compose padding and configures
 * gestures once. create copies the captured values into a new instance, and invoke runs
 * invokeSuspend at once without suspending. The logo margins come from the padding converted to
 * pixels, and the attribution copies them with an extra left offset. The gesturesConfigured state
 * makes the gesture settings apply only on the first run.
 */
package app.map.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import com.mapbox.maps.MapView;
import com.mapbox.maps.plugin.attribution.AttributionPluginImplKt;
import com.mapbox.maps.plugin.attribution.generated.AttributionSettingsInterface;
import com.mapbox.maps.plugin.gestures.GesturesUtils;
import com.mapbox.maps.plugin.logo.LogoUtils;
import com.mapbox.maps.plugin.logo.generated.LogoSettingsInterface;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import app.favorites.ui2.ConfigLambda;
import kotlin.ResultKt;

public final class LogoMarginUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
	public final Density density;
	public final MapView mapView;
	public final PaddingValues paddingValues;
	public final MutableState<Boolean> gesturesConfigured;
	public final boolean enableGestures;

	public LogoMarginUpdater(Density density, MapView mapView, PaddingValues paddingValues, MutableState<Boolean> mutableState, boolean enableGestures, Continuation continuation) {
		super(2, continuation);
		this.density = density;
		this.mapView = mapView;
		this.paddingValues = paddingValues;
		this.gesturesConfigured = mutableState;
		this.enableGestures = enableGestures;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new LogoMarginUpdater(this.density, this.mapView, this.paddingValues, this.gesturesConfigured, this.enableGestures, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		LogoMarginUpdater logoMarginUpdater = (LogoMarginUpdater) create((CoroutineScope) scope, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		logoMarginUpdater.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		MapView mapView = this.mapView;
		LogoSettingsInterface logo = LogoUtils.getLogo(mapView);
		Density density = this.density;
		PaddingValues paddingValues = this.paddingValues;
		// With null padding, each margin keeps its current value. Left and right are always read
		// for left-to-right layout, so they are not mirrored for right-to-left text. Example: at
		// density 2, a left padding of 16dp gives a logo margin of 32px.
		logo.setMarginLeft(paddingValues != null ? density.toPx_0680j_4(paddingValues.calculateLeftPadding_u2uoSUM(LayoutDirection.Ltr)) : logo.getMarginLeft());
		logo.setMarginTop(paddingValues != null ? density.toPx_0680j_4(paddingValues.calculateTopPadding_D9Ej5fM()) : logo.getMarginTop());
		logo.setMarginRight(paddingValues != null ? density.toPx_0680j_4(paddingValues.calculateRightPadding_u2uoSUM(LayoutDirection.Ltr)) : logo.getMarginRight());
		logo.setMarginBottom(paddingValues != null ? density.toPx_0680j_4(paddingValues.calculateBottomPadding_D9Ej5fM()) : logo.getMarginBottom());
		AttributionSettingsInterface attribution = AttributionPluginImplKt.getAttribution(mapView);
		// the attribution is shifted 92dp to the side of the logo
		float logoOffset = density.toPx_0680j_4(Dp.constructor_impl((float) 92));
		// These are read after the logo setters above, so the attribution follows the new logo
		// margins. At density 2 the offset is 184px, so a 32px logo margin gives an attribution
		// left margin of 216px.
		attribution.setMarginLeft(logo.getMarginLeft() + logoOffset);
		attribution.setMarginTop(logo.getMarginTop());
		attribution.setMarginRight(logo.getMarginRight());
		attribution.setMarginBottom(logo.getMarginBottom());
		MutableState<Boolean> mutableState = this.gesturesConfigured;
		// The flag is shared state, so later runs skip updateSettings even if enableGestures has
		// changed since the first run.
		if (!((Boolean) mutableState.getValue()).booleanValue()) {
			GesturesUtils.getGestures(mapView).updateSettings(new ConfigLambda(this.enableGestures, 2));
			// The flag is set only after updateSettings returns, so an update that throws leaves
			// it false for the next run.
			mutableState.setValue(Boolean.TRUE);
		}
		return Unit.INSTANCE;
	}
}
