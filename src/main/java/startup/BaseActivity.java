/*
 * Creates the activity's Hilt component manager lazily, exactly once, and hands Hilt its generated
 * component; view models are built through Hilt's factory, which wraps the default one.
 */
package startup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's base of SplashActivity: its activity component, and Hilt's view model factory so that
 * the splash view model gets its dependencies.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    /**
     * Volatile, so a thread that reads it as non-null without the lock sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock, so racing threads create only one manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createInternal(this, super.getDefaultViewModelProviderFactory());
    }
}
