/*
 * Turns the saved-state handle of one view model, together with the two components fixed at
 * construction, into a ViewModelComponent. Callers set the handle through savedStateHandle before
 * build. The lifecycle setter only returns the builder, so the built component gets no lifecycle.
 */
package app.builder;

import androidx.lifecycle.SavedStateHandle;

import app.startup.AppComponent;
import app.startup.ComponentImpl;
import app.startup.ViewModelComponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Hilt's view model component builder for the activity's HiltViewModelFactory: each view model
 * gets a ViewModelComponent over the application and retained components and its own saved state.
 */
public final class ViewModelFactoryExtras implements ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final ComponentImpl componentImpl;
    /**
     * The only mutable field. It stays null until savedStateHandle runs, which is why build checks
     * it.
     */
    public SavedStateHandle savedStateHandle;

    public ViewModelFactoryExtras(AppComponent appComponent, ComponentImpl componentImpl) {
        this.appComponent = appComponent;
        this.componentImpl = componentImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
        // Building before a handle is set fails here instead of passing null on to the component.
        if (savedStateHandle == null) {
            throw new IllegalStateException("SavedStateHandle must be set");
        }
        return new ViewModelComponent(appComponent, componentImpl, savedStateHandle);
    }
}
