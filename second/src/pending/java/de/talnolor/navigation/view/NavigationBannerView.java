/*
 * A horizontal banner that shows the current navigation instruction and offers buttons to open the
 * navigation screen or stop navigating. setNavigation registers a listener on the given
 * navigation, which then rewrites the instruction text on route updates and shows or hides the
 * banner on certain events. Visibility is always changed by a post to the main thread. The banner
 * is shown only when the navigation is active, the app is in background navigation mode and the
 * requested activation flag is set. mapView must be assigned before setNavigation is called,
 * because both of its branches use it.
 */
package de.talnolor.navigation.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.tracking.Webbug;

import core.app.data.Route;
import app.core.config.AppConfig;
import app.core.main.MenuHolder;
import core.app.navigation.ConfirmationCallback;
import core.app.navigation.NavigationImpl;
import core.app.navigation.engine.Navigation;
import core.app.navigation.engine.NavigationEvent;
import core.app.navigation.engine.NavigationEventListener;
import core.app.navigation.engine.NavigationStateListener;
import core.app.navigation.screen.NavigationScreenFactory;
import app.core.screen.ScreenState;
import core.app.ui.UiUtils;

import t.a.b.b.g.h_2;

public class NavigationBannerView extends LinearLayout {

    public static final int NONE = 0;

    /**
     * The requested state, kept apart from the actual visibility so that events can apply it again
     * later.
     */
    public boolean navigationActivated = true;

    /**
     * Read once at construction, so a later change of the navigation mode setting does not affect
     * an existing banner.
     */
    public boolean backgroundMode;

    @Nullable
    public Navigation navigation;

    public TextView instructionView;

    public NavigationListener listener;

    public MenuHolder mapView;

    public NavigationBannerView(Context context, AttributeSet attr) {
        super(context, attr);
        setOrientation(LinearLayout.HORIZONTAL);
        backgroundMode = AppConfig.instance.getNavigationMode() == MainConfig.NavigationMode.BACKGROUND;
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_navigation_banner, this);
        instructionView = findViewById(de.talnolor.common.R.id.text_instruction);
        // Both lookups are null-checked, so a layout without the instruction text or the stop
        // button still inflates without error.
        if (instructionView != null) {
            instructionView.setOnClickListener(new InstructionClickListener());
        }
        View stopButton = findViewById(de.talnolor.common.R.id.button_stop_navigation);
        if (stopButton != null) {
            stopButton.setOnClickListener(new StopClickListener());
        }
    }

    /**
     * navigation must not be null, and an active navigation must be a NavigationImpl because of
     * the casts below.
     */
    public void setNavigation(Navigation navigation) {
        this.navigation = navigation;

        // A listener is registered whenever a different navigation is set; it reports route data
        // from the navigation it was created with.
        if (listener == null || listener.navigation != navigation) {
            this.navigation.addListener(listener = new NavigationListener(navigation));
        }

        if (navigation.active) {
            listener.onRouteUpdate(((NavigationImpl) navigation).sectionIndex, ((NavigationImpl) navigation).stopIndex);
            ScreenState currentScreenState = mapView.getScreenNavigation().getCurrentScreen();
            // The banner is requested only when the current screen allows a navigation banner.
            // With no current screen it is hidden.
            setNavigationActivated(currentScreenState != null && currentScreenState.isNavigationBannerEnabled());
        } else {
            h_2.M0(mapView.getContentView(), false);
        }
    }

    public final void postActivated(boolean activated) {
        // Posting to the main looper lets this be called from any thread, and the changes take
        // effect in the order they were posted.
        new Handler(Looper.getMainLooper()).post(() -> setVisibility(activated ? View.VISIBLE : View.GONE));
    }

    public void setNavigationActivated(boolean activated) {
        navigationActivated = activated;
        // For example, activated true with backgroundMode false gives GONE, while the stored flag
        // still keeps true.
        boolean show = activated && backgroundMode && navigation != null && navigation.active;
        postActivated(show);
    }

    public class NavigationListener implements NavigationEventListener, NavigationStateListener {
        public final Navigation navigation;

        public NavigationListener(Navigation navigation) {
            this.navigation = navigation;
        }

        @Override
        public boolean onEvent(NavigationEvent event) {
            // events that show the banner again or hide it, by their position in the enum
            switch (event.ordinal()) {
                case 0:
                case 18:
                    // Applies the stored flag again, so the banner comes back only if it was
                    // requested and the conditions still hold.
                    setNavigationActivated(navigationActivated);
                    return true;
                case 3:
                case 17:
                    postActivated(false);
                    return true;
            }
            return true;
        }

        @Override
        public void onRouteUpdate(int outSectionIndex, int outStopIndex) {
            // Reads the route of the navigation this listener was created for, not of the view's
            // current navigation field.
            Route route = navigation.route;
            String instruction = UiUtils.getInstructionText(getContext(), route, outSectionIndex, outStopIndex);
            instructionView.setText(instruction);
        }

        @Override
        public void onNavigationStopped(NavigationStateListener.StopReason reason, @Nullable String gpsEvent) {
            postActivated(false);
        }

    }

    public class InstructionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View context) {
            Webbug.trackEvent("navigation-banner-pressed");
            // The click is tracked even when there is no mapView to open the screen with.
            if (mapView == null) {
                return;
            }
            ScreenState currentState = mapView.getScreenNavigation().getTopScreen(false);
            ScreenState newState = NavigationScreenFactory.createNavigationScreen();
            // The new navigation screen is linked to the screen currently on top before it is
            // shown.
            newState.setPreviousScreen(currentState);
            mapView.getScreenNavigation().showScreen(newState, currentState, 0x7);
        }
    }

    public class StopClickListener implements View.OnClickListener {
        @Override
        public void onClick(View context) {
            UiUtils.showStopNavigationDialog(getContext(), false, new ConfirmationCallback() {
                @Override
                public void onCancelled() {
                }

                @Override public void onConfirmed() {
                    Webbug.trackEvent("navigation-stopped");
                    // The navigation field can still be unset when the dialog is confirmed, and
                    // then nothing is stopped.
                    if (navigation != null) {
                        navigation.stop(true);
                    }
                }
            });
        }
    }

}
