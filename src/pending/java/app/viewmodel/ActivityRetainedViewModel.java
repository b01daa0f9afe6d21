package app.viewmodel;

import androidx.lifecycle.ViewModel;

import lifecycle.RetainedLifecycle;

import retained.RetainedComponent;

import app.startup.ComponentImpl;

import support.EntryPointAccess;

public final class ActivityRetainedViewModel extends ViewModel {
    public final RetainedComponent component;

    public ActivityRetainedViewModel(ComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void onCleared() {
        // Once the view model is cleared, cleared listeners on the retained lifecycle are
        // notified.
        super.onCleared();
        ((RetainedLifecycle) ((ComponentImpl) (RetainedLifecycleEntryPoint) EntryPointAccess.get(RetainedLifecycleEntryPoint.class, this.component)).provider.get()).dispatchCleared();
    }
}
