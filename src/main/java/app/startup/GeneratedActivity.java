/*
 * Base for AppActivity that creates its dependency component manager once, on first use, and
 * builds the view-model factory the activity hands out. The constructor registers an
 * ActivityContextListener, which calls generatedComponent and sets the injected flag. Any subclass
 * must be an AppActivity, or the constructor's cast throws. getDefaultViewModelProviderFactory
 * wraps the platform default factory in a HiltViewModelFactory fed from the view-model entry
 * point.
 */
package app.startup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.builder.ViewModelFactoryExtras;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.EntryPoints;
import app.viewmodel.ActivityComponentManager;
import app.viewmodelfactory.ViewModelEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import de.zenbetro.info.AppActivity;

import java.util.Objects;

public abstract class GeneratedActivity extends AppCompatActivity
        implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();

    /**
     * volatile, so a thread that reads it outside the lock sees a fully built manager.
     */
    public volatile ActivityComponentManager generatedComponentHolder;
    /**
     * Starts false for each instance and is flipped by ActivityContextListener on its first
     * callback.
     */
    public boolean injected = false;

    public GeneratedActivity() {
        GeneratedActivity activity = this;
        addOnContextAvailableListener(new ActivityContextListener((AppActivity) activity));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the component manager is created only once.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory =
                super.getDefaultViewModelProviderFactory();
        ViewModelRegistry entryPoint =
                (ViewModelRegistry) (ViewModelEntryPoint) EntryPoints.get(this, ViewModelEntryPoint.class);
        // requireNonNull throws NullPointerException if the superclass supplies no default
        // factory.
        return new HiltViewModelFactory(
                entryPoint.getViewModelKeys(),
                Objects.requireNonNull(defaultViewModelProviderFactory),
                new ViewModelFactoryExtras(
                        entryPoint.appComponent, entryPoint.moduleComponent));
    }

}
