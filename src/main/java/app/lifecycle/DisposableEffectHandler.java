/*
 * A single DisposableEffectResult type serves seven cleanups. dispose switches on kind and casts
 * target and argument to the types that case expects, so whoever creates it must pair each kind
 * with matching objects or dispose fails with a ClassCastException. The cases remove a lifecycle
 * observer, hand a WebView to a stored callback, unregister a sensor listener, record
 * announcements as read, run a callback behind a flag, remove a map move listener, and remove a
 * location indicator listener.
 */
package app.lifecycle;

import android.hardware.SensorManager;
import android.webkit.WebView;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.mapbox.maps.MapView;
import com.mapbox.maps.plugin.gestures.GesturesUtils;
import com.mapbox.maps.plugin.gestures.OnMoveListener;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentUtils;
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener;

import de.zenbetro.info.navigation.argument.GeneralAnnouncementsDialogArgument;
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo;
import de.zenbetro.info.ui.dialog.announcement.GeneralAnnouncementsDialogViewModel;

import java.util.List;

import app.util.SupportKt;
import app.map.ui.MapboxMapKt;
import app.sensor.orientation.OrientationSensorListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Shared dispose handler; {@code kind} selects which registration is undone. */
public final class DisposableEffectHandler implements DisposableEffectResult {
    /**
     * Values 0 to 5 each pick their own case; any other value takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DisposableEffectHandler(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Lifecycle) target).removeObserver((LifecycleEventObserver) argument);
                return;
            case 1:
                ((Function1) ((State) argument).getValue()).invoke((WebView) target);
                return;
            case 2:
                SensorManager sensorManager = (SensorManager) target;
                // With a null manager, disposal does nothing.
                if (sensorManager != null) {
                    sensorManager.unregisterListener((OrientationSensorListener) argument);
                    return;
                }
                return;
            case 3:
                GeneralAnnouncementsDialogViewModel generalAnnouncementsDialogViewModel = (GeneralAnnouncementsDialogViewModel) target;
                List<AnnouncementInfo> announcements = ((GeneralAnnouncementsDialogArgument) argument).getAnnouncements();
                // Throws if the argument holds no announcement list, before any coroutine starts.
                Intrinsics.checkNotNullParameter(announcements, "announcements");
                // Disposal launches a coroutine on the view model's activity scope instead of
                // running inline, so it can outlive the composition that triggered it; it stores
                // the shown announcements as read, and a failure is swallowed by the handler.
                BuildersKt.launch(generalAnnouncementsDialogViewModel.getActivityLifecycleScope(), SupportKt.wrapInDefaultBlock(generalAnnouncementsDialogViewModel), CoroutineStart.DEFAULT,
                        (scope, continuation) -> generalAnnouncementsDialogViewModel.getAnnouncementRepository().saveReadStates(announcements, continuation));
                return;
            case 4:
                // The callback runs only if the flag is true at dispose time.
                if (((Boolean) ((MutableState) argument).getValue()).booleanValue()) {
                    ((Function0) target).invoke();
                    return;
                }
                return;
            case 5:
                // The listener is read from the state at dispose time; if none is stored, nothing
                // is removed.
                OnMoveListener onMoveListener = (OnMoveListener) ((MutableState) target).getValue();
                if (onMoveListener != null) {
                    GesturesUtils.removeOnMoveListener(MapboxMapKt.unwrapMapboxMap((MutableState) argument), onMoveListener);
                    return;
                }
                return;
            default:
                // Kind 6 and every value outside 0 to 5 end up here.
                LocationComponentUtils.getLocationComponent((MapView) target).removeOnIndicatorPositionChangedListener((OnIndicatorPositionChangedListener) argument);
                return;
        }
    }
}
