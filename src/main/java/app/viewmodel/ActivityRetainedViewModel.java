/*
 * ViewModel that keeps a retained component across configuration changes and, when the ViewModel
 * is cleared, tells that component's retained lifecycle to dispatch its cleared callbacks.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import dagger.hilt.android.components.ActivityRetainedComponent;

import app.startup.ComponentImpl;

import dagger.hilt.EntryPoints;

public final class ActivityRetainedViewModel extends ViewModel {
    public final ActivityRetainedComponent component;

    public ActivityRetainedViewModel(ComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void onCleared() {
        // The base cleanup runs first; the retained lifecycle is then fetched through the entry
        // point and notified.
        super.onCleared();
        ((RetainedLifecycleImpl) ((ComponentImpl) (RetainedLifecycleEntryPoint) EntryPoints.get(this.component, RetainedLifecycleEntryPoint.class)).provider.get()).dispatchOnCleared();
    }
}
