/*
 * Copies three dependencies from the application component into an AppActivity when its context
 * first becomes available: the ticket repository, the settings store and the Play review manager.
 * GeneratedActivity registers one of these listeners in its constructor, and both classes share
 * the activity's injected flag.
 */
package app.startup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.google.android.play.core.review.ReviewManager;
import app.settings.SettingsStore;
import app.tracking.TicketRepositoryBase;

import de.zenbetro.info.AppActivity;

/**
 * Injects the fields of {@link AppActivity} once its context is available.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    public final GeneratedActivity activity;

    public ActivityContextListener(AppActivity appActivity) {
        activity = appActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before the lookups, so a repeated callback leaves the fields untouched.
        if (!activity.injected) {
            activity.injected = true;
            ViewModelRegistry component =
                    (ViewModelRegistry) (AppActivityInjector) activity.generatedComponent();
            AppActivity app = (AppActivity) activity;
            AppComponent appComponent = component.appComponent;
            app.ticketing = (TicketRepositoryBase) appComponent.provider36.get();
            app.settings = (SettingsStore) appComponent.provider3.get();
            app.reviewManager = (ReviewManager) appComponent.provider60.get();
        }
    }
}
