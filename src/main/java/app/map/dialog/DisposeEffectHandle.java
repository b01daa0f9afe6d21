/*
 * Undoes a Compose DisposableEffect in one of two ways, chosen by kind. Kind 0 finishes a dialog's
 * navigation transition and then runs its dismiss callback. Any other kind tears down a Mapbox
 * MapView according to how far its Lifecycle has advanced, and then detaches the observer. owner,
 * target and callback are untyped, so each branch casts them to the types it expects.
 */
package app.map.dialog;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.navigation.NavBackStackEntry;

import com.mapbox.maps.MapView;

import kotlin.jvm.internal.Intrinsics;

public final class DisposeEffectHandle implements DisposableEffectResult {

    public final int kind;

    public DisposeEffectHandle(Object owner, Object target, Object callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.callback = callback;
    }

    public final Object owner;

    public final Object target;

    public final Object callback;

    public final void dispose() {
        int kind = this.kind;
        Object callback = this.callback;
        Object target = this.target;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ModalDialogNavigator navigator = (ModalDialogNavigator) owner;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) target;
                // Dereferencing navigator throws at once if owner is null, before any work is
                // done.
                navigator.getClass();
                Intrinsics.checkNotNullParameter(navBackStackEntry, "entry");
                navigator.onTransitionComplete(navBackStackEntry);
                ((DialogDestination) callback).onDismiss.invoke();
                break;
            default:
                Lifecycle lifecycle = (Lifecycle) owner;
                Lifecycle.State currentState = lifecycle.getCurrentState();
                // A map in CREATED only needs destroying, while STARTED or RESUMED must be stopped
                // first. INITIALIZED or DESTROYED leave the map untouched, but the observer is
                // still removed.
                switch (currentState) {
                    case CREATED:
                        ((MapView) target).onDestroy();
                        break;
                    case STARTED:
                    case RESUMED:
                        MapView mapView = (MapView) target;
                        mapView.onStop();
                        mapView.onDestroy();
                        break;
                    default:
                        break;
                }
                lifecycle.removeObserver((LifecycleEventObserver) callback);
                break;
        }
    }
}
