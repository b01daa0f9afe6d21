/*
 * Supplies the activity-level dependency component, building it at most once per manager from the
 * retained component that a RetainedComponentManager keeps for the same activity.
 * generatedComponent uses double-checked locking on a volatile field. createComponent reads an
 * entry point from the retained component and pairs the app component with it.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import app.startup.ComponentImpl;
import app.startup.ViewModelRegistry;

import dagger.hilt.EntryPoints;

/**
 * Lazily builds the activity component from the retained component of the activity.
 */
public final class ActivityComponentManager implements GeneratedComponentManager {

    public final Activity activity;
    public final RetainedComponentManager viewModelComponentManager;
    public volatile ViewModelRegistry component;
    public final Object lock = new Object();

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
        // The activity must be a ComponentActivity, otherwise this cast throws during
        // construction.
        this.viewModelComponentManager = new RetainedComponentManager((ComponentActivity) activity);
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the component exists; the second check inside the
        // lock stops two threads from both creating it.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = (ViewModelRegistry) createComponent();
                }
            }
        }
        return this.component;
    }

    public final Object createComponent() {
        // The application must be a generated component manager; otherwise the message names its
        // class, or hints at the manifest entry when it is the plain Application class.
        if (this.activity.getApplication() instanceof GeneratedComponentManager) {
            // EntryPoints.get asks the retained manager for its component, which builds or reuses
            // it first.
            ComponentImpl entryPoint = (ComponentImpl) (ApiKey) EntryPoints.get(this.viewModelComponentManager, ApiKey.class);
            ComponentImpl componentImpl = entryPoint.self;
            return new ViewModelRegistry(entryPoint.appComponent, componentImpl);
        }
        throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. " + (this.activity.getApplication().getClass().equals(Application.class) ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?" : "Found: " + String.valueOf(this.activity.getApplication().getClass())));
    }

}
