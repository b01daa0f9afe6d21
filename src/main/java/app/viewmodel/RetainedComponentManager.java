/*
 * Gives an activity a component that survives recreation by keeping it in an
 * ActivityRetainedViewModel obtained through the activity's ViewModelProvider, fetched once per
 * manager under double-checked locking.
 */
package app.viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.components.ActivityRetainedComponent;

public final class RetainedComponentManager implements GeneratedComponentManager {
    public final ComponentActivity activity;
    public final ComponentActivity activityCopy;
    public volatile ActivityRetainedComponent retainedComponent;
    public final Object lock = new Object();

    public RetainedComponentManager(ComponentActivity activity) {
        this.activity = activity;
        this.activityCopy = activity;
    }

    @Override
    public final Object generatedComponent() {
        if (this.retainedComponent == null) {
            synchronized (this.lock) {
                if (this.retainedComponent == null) {
                    // ViewModelProvider returns the existing ViewModel from the activity's store
                    // when there is one, so a recreated activity gets the same component; the
                    // factory runs only when none exists.
                    this.retainedComponent = ((ActivityRetainedViewModel) new ViewModelProvider(this.activity, new ViewModelFactory(this.activityCopy)).get(ActivityRetainedViewModel.class)).component;
                }
            }
        }
        return this.retainedComponent;
    }
}
