/*
 * A map fragment that switches between a collapsed and an expanded map through a
 * RequestScreenMapInputLayout and its MapInputController. newInstance stores two boolean flags,
 * which onCreate reads back to decide on the minimize container and the search menu action.
 * onCreateView finds the input layout, gives it the map view model, and moves any animator pairs
 * queued before the layout existed into the controller's lists. The expanded flag is observed from
 * the view model in setupObservers and passed to onExpandedChanged, and the fragment listens to
 * the controller only between onStart and onStop, showing or hiding the minimize container. A
 * nested callback opens location search and selects the resolved location on the map view model.
 */
package de.talnolor.maps.screen;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import de.talnolor.app.menu.actions.SimpleMenuAction;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.proxy.location.LifecycleAwareINeedStationCallback;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.RequestScreenMapInputLayout;

import app.core.base.map.LiveMapFragment;
import app.core.navigation.ScreenNavigation;
import app.core.screen.ScreenState;
import app.core.ui.MapInputController;
import app.core.ui.animation.AnimatorProvider;
import app.core.ui.screen.LocationSearchScreen;
import app.core.util.AppFlags;
import app.core.util.BackgroundTasks;
import app.core.util.LocationResolveTask;
import app.core.util.TariffPriceUtils;
import app.core.util.BaseViewUtils;
import g.a.f.c0.g_2;
import g.a.f.c0.h_2;
import g.a.f.c0.i;
import g.a.f.c0.j;
import g.a.f.c0.k;
import g.a.f.c0.l;
import g.a.f.c0.m;
import g.a.f.c0.n;
import g.a.f.c0.o;
import g.a.f.c0.p;
import g.a.f.c0.q;
import g.a.f.c0.r;

import java.util.ArrayList;
import java.util.List;

public class ExpandingMapScreen extends LiveMapFragment implements MapInputController.TransitionListener, MapInputController.StateListener {
    /**
     * Argument key for minimizeEnabled, read in onCreate; the container is only shown or hidden
     * when this is true.
     */
    public static final String ARG_SHOW_MIN_CONTAINER = "de.talnolor.maps.screen.ARG_SHOW_MIN_CONTAINER";
    /**
     * Argument key for the search icon flag; onCreate honours it only when the minimize container
     * is disabled, while tablet mode adds the action regardless.
     */
    public static final String ARG_SHOW_SEARCH_ICON = "de.talnolor.maps.screen.ARG_SHOW_SEARCH_ICON";
    public static final int initialValue = 0;
    public RequestScreenMapInputLayout mapInputLayout;
    public boolean minimizeEnabled;
    public SimpleMenuAction searchMenuAction;
    public View minimizeContainer;
    public GeoPoint lastGeoPoint;
    public float pendingTranslation;
    /**
     * Drained by index in onCreateView into the controller's expand and collapse lists, so
     * pendingEndAnimators must hold at least as many entries as this list.
     */
    public final List<AnimatorProvider> pendingStartAnimators = new ArrayList<>();
    public final List<AnimatorProvider> pendingEndAnimators = new ArrayList<>();
    /**
     * Filled by addAnimatorPair while mapInputLayout is still null, then drained into
     * hideAnimators and restoreAnimators once the layout is found.
     */
    public final List<AnimatorProvider> deferredStartAnimators = new ArrayList<>();
    public final List<AnimatorProvider> deferredEndAnimators = new ArrayList<>();
    public GestureDetector gestureDetector;
    public boolean pendingFlag = false;
    /**
     * Set to true only after a search result has been resolved and selected in
     * LocationSearchCallback.
     */
    public boolean locationSelected = false;
    /**
     * Set by onTransition when transition kind 1 is reported, and cleared only when
     * onExpandedChanged actually collapses the controller.
     */
    public boolean dragging = false;

    @NonNull
    public static ExpandingMapScreen newInstance(@NonNull String str, @NonNull String str2, boolean z, boolean z2) {
        ExpandingMapScreen expandingMapScreen = new ExpandingMapScreen();
        // The two screen-specific flags are written on top of the base map arguments, so onCreate
        // can read them back when the fragment is recreated.
        Bundle arguments = LiveMapFragment.Companion.createArguments(LiveMapFragment.COMPANION, str, str2, 0, true, false, false, 48);
        arguments.putBoolean(ARG_SHOW_MIN_CONTAINER, z);
        arguments.putBoolean(ARG_SHOW_SEARCH_ICON, z2);
        expandingMapScreen.setArguments(arguments);
        return expandingMapScreen;
    }

    @Override
    public void setupObservers() {
        super.setupObservers();
        getMapViewModel().getCameraEvent().observeEvent(getViewLifecycleOwner(), new l(this));
        getMapViewModel().getGeoEvent().observeEvent(getViewLifecycleOwner(), new g_2(this));
        getMapConfig().interactive = false;
        getMapViewModel().getFlyoutViewProvider().observe(getViewLifecycleOwner(), new k(this));
        getMapViewModel().getCrosshairEnabled().observe(getViewLifecycleOwner(), new p(this));
        getMapViewModel().getCrosshairVisible().observe(getViewLifecycleOwner(), new n(this));
        getMapViewModel().getSelectedLocation().observe(getViewLifecycleOwner(), new g.a.f.c0.d(this));
        getMapViewModel().getHasSearchCommandInExpandingMap().observe(getViewLifecycleOwner(), new g.a.f.c0.b(this));
        getMapViewModel().getShouldCollapseOnFlyoutClose().observe(getViewLifecycleOwner(), new j(this));
        getMapViewModel().getCollapseGestureDetector().observe(getViewLifecycleOwner(), new g.a.f.c0.c(this));
        getMapViewModel().getClearAnimations().observeEvent(getViewLifecycleOwner(), new g.a.f.c0.e(this));
        getMapViewModel().getExpandAnimation().observe(getViewLifecycleOwner(), new r(this));
        // Method references route the expanded and expanding-enabled values straight into the
        // controller handling below.
        getMapViewModel().getExpanded().observe(getViewLifecycleOwner(), this::onExpandedChanged);
        getMapViewModel().getRefreshExpandedState().observeEvent(getViewLifecycleOwner(), new m(this));
        getMapViewModel().getExpandingEnabled().observe(getViewLifecycleOwner(), this::onExpandingEnabledChanged);
        getMapViewModel().getCameraEvent().observeEvent(getViewLifecycleOwner(), new q(this));
    }

    @Override
    public void onMapPaddingChanged(int i, int i2, int i3, int i4) {
        super.onMapPaddingChanged(i, i2, i3, i4);
        RequestScreenMapInputLayout requestScreenMapInputLayout = this.mapInputLayout;
        if (requestScreenMapInputLayout != null) {
            // The marker is moved by half the difference between opposite paddings to keep it
            // centred in the visible area; left 100 and right 20 give (100 - 20) / 2 = 40, and odd
            // differences are truncated toward zero.
            requestScreenMapInputLayout.setMarkerOffsetHorizontal((i - i3) / 2);
            this.mapInputLayout.setMarkerOffsetVertical((i2 - i4) / 2);
        }
    }

    /**
     * With the layout present the pair goes straight into the controller's hide and restore lists;
     * otherwise it is queued in the deferred lists, keeping exit and enter at the same index so
     * onCreateView can pair them again.
     */
    public void addAnimatorPair(AnimatorProvider exitAnimator, AnimatorProvider enterAnimator) {
        RequestScreenMapInputLayout requestScreenMapInputLayout = this.mapInputLayout;
        if (requestScreenMapInputLayout != null) {
            MapInputController controller = requestScreenMapInputLayout.mapInputController;
            controller.hideAnimators.add(exitAnimator);
            controller.restoreAnimators.add(enterAnimator);
            return;
        }
        this.deferredStartAnimators.add(exitAnimator);
        this.deferredEndAnimators.add(enterAnimator);
    }

    public boolean isExpanded() {
        RequestScreenMapInputLayout requestScreenMapInputLayout = this.mapInputLayout;
        // State 2 is the value onExpandedChanged sets before calling expand; with no layout the
        // screen always reports collapsed.
        return requestScreenMapInputLayout != null && requestScreenMapInputLayout.mapInputController.state == 2;
    }

    /**
     * A true value moves the controller to state 2 and animates the expansion; a false value moves
     * it to state 1 and collapses. Both do nothing when the controller is already in the target
     * state or the layout is missing.
     */
    public void onExpandedChanged(boolean z) {
        if (z) {
            RequestScreenMapInputLayout requestScreenMapInputLayout = this.mapInputLayout;
            if (requestScreenMapInputLayout != null) {
                MapInputController controller = requestScreenMapInputLayout.mapInputController;
                int i = controller.state;
                if (i != 2) {
                    if (i != 2) {
                        controller.setState(2);
                        controller.expand(true);
                    }
                    return;
                }
            }
        }
        if (!z) {
            RequestScreenMapInputLayout requestScreenMapInputLayout2 = this.mapInputLayout;
            if (requestScreenMapInputLayout2 != null) {
                MapInputController controller2 = requestScreenMapInputLayout2.mapInputController;
                int i2 = controller2.state;
                if (i2 != 1) {
                    if (i2 != 1) {
                        controller2.setState(1);
                        // Deselection depends on the controller's deselectOnCollapse flag, while
                        // the flyout is closed on every collapse.
                        if (controller2.deselectOnCollapse) {
                            controller2.mapViewModel.select(null);
                        }
                        controller2.mapViewModel.closeFlyout();
                        controller2.collapse(true);
                    }
                    // Drag tracking is reset only when a collapse really happened, not when the
                    // controller was already in state 1.
                    this.dragging = false;
                }
            }
        }
    }

    public void onExpandingEnabledChanged(Boolean bool) {
        RequestScreenMapInputLayout requestScreenMapInputLayout = this.mapInputLayout;
        if (requestScreenMapInputLayout != null) {
            requestScreenMapInputLayout.setExpandingEnabled(bool);
        }
    }

    /**
     * The current screen state is captured first, so the search screen and its callback both refer
     * to the state the user started from, and the callback is bound to this fragment's lifecycle.
     */
    public final void openLocationSearch() {
        ScreenState screenState = getScreenNavigation().getCurrentState(true);
        LocationSearchScreen searchScreen = new LocationSearchScreen.Builder(requireContext(), screenState, new LocationSearchCallback(screenState, getLifecycle(), getScreenNavigation())).build();
        getScreenNavigation().showScreen(searchScreen, null, 7);
    }

    /**
     * Only transition kind 1 is acted upon; the two float values are ignored, and the flag stays
     * set until the next collapse.
     */
    @Override
    public void onTransition(int i, float f, float f2) {
        if (i == 1) {
            this.dragging = true;
        }
    }

    /**
     * States 1 and 2 both record the same usage event, and every other state does nothing. State 2
     * shows the minimize container, except in tablet mode, and exposes it to accessibility; state
     * 1 hides it and hides its descendants from accessibility as well. Both steps need the
     * container to exist and minimizeEnabled to be set.
     */
    @Override
    public void onStateChanged(int i) {
        if (i != 1) {
            if (i == 2) {
                Webbug.trackEvent("expandablemap-used");
                View view = this.minimizeContainer;
                if (view != null && this.minimizeEnabled) {
                    view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                    BaseViewUtils.setVisible(this.minimizeContainer, !AppFlags.tabletMode);
                    return;
                }
                return;
            }
            return;
        }
        Webbug.trackEvent("expandablemap-used");
        View view2 = this.minimizeContainer;
        if (view2 != null && this.minimizeEnabled) {
            view2.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            BaseViewUtils.setVisible(this.minimizeContainer, false);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.minimizeEnabled = requireArguments().getBoolean(ARG_SHOW_MIN_CONTAINER, false);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        boolean z = arguments.getBoolean(ARG_SHOW_SEARCH_ICON, false);
        // The search action is added on tablets, or on phones when the minimize container is off
        // and the search icon was requested; for example minimize false with search true adds it,
        // while minimize true adds it only in tablet mode.
        if (AppFlags.tabletMode || (!this.minimizeEnabled && z)) {
            this.searchMenuAction = addMenuAction(de.talnolor.common.R.string.haf_action_location_search, de.talnolor.android.R.drawable.haf_action_search, 0, this::openLocationSearch);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // If the base class returns no view, none of the setup below runs and null is returned
        // unchanged.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (onCreateView != null) {
            this.minimizeContainer = onCreateView.findViewById(de.talnolor.common.R.id.container_minimize_map);
            if (this.minimizeContainer != null && this.minimizeEnabled) {
                // For a new instance mapInputLayout is not yet assigned at this point, so
                // isExpanded is false and the container starts hidden and excluded from
                // accessibility.
                BaseViewUtils.setVisible(this.minimizeContainer, !AppFlags.tabletMode && isExpanded());
                this.minimizeContainer.setImportantForAccessibility(isExpanded() ? View.IMPORTANT_FOR_ACCESSIBILITY_AUTO : View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
            View findViewById = onCreateView.findViewById(de.talnolor.common.R.id.button_minimize_map);
            if (findViewById != null) {
                findViewById.setVisibility(View.VISIBLE);
                findViewById.setOnClickListener(new o(this));
                if (findViewById instanceof ImageView) {
                    ((ImageView) findViewById).setColorFilter(ContextCompat.getColor(requireContext(), de.talnolor.common.R.color.haf_request_map_icon_collapse), PorterDuff.Mode.SRC_IN);
                }
            }
            // The touch listener goes on the minimize button when one exists, and falls back to
            // the whole container otherwise.
            if (findViewById != null) {
                findViewById.setOnTouchListener(new i(this));
            } else {
                View view2 = this.minimizeContainer;
                if (view2 != null) {
                    view2.setOnTouchListener(new i(this));
                }
            }
            View findViewById2 = onCreateView.findViewById(de.talnolor.common.R.id.frag_map_container);
            // Only a view of the expected layout type is accepted; any other view leaves
            // mapInputLayout as it was, and the animator setup below is then skipped.
            if (findViewById2 instanceof RequestScreenMapInputLayout) {
                this.mapInputLayout = (RequestScreenMapInputLayout) findViewById2;
            }
            RequestScreenMapInputLayout requestScreenMapInputLayout = this.mapInputLayout;
            if (requestScreenMapInputLayout != null) {
                requestScreenMapInputLayout.setMapViewModel(getMapViewModel());
                this.mapInputLayout.setVisibility(View.VISIBLE);
                // Start and end lists are paired by index and then cleared, so each queued pair
                // reaches the controller only once.
                for (int i2 = 0; i2 < this.pendingStartAnimators.size(); i2++) {
                    RequestScreenMapInputLayout requestScreenMapInputLayout1 = this.mapInputLayout;
                    AnimatorProvider startAnimator = this.pendingStartAnimators.get(i2);
                    AnimatorProvider endAnimator = this.pendingEndAnimators.get(i2);
                    MapInputController controller = requestScreenMapInputLayout1.mapInputController;
                    controller.expandAnimators.add(startAnimator);
                    controller.collapseAnimators.add(endAnimator);
                }
                this.pendingStartAnimators.clear();
                this.pendingEndAnimators.clear();
                for (int i3 = 0; i3 < this.deferredStartAnimators.size(); i3++) {
                    RequestScreenMapInputLayout requestScreenMapInputLayout2 = this.mapInputLayout;
                    AnimatorProvider startAnimator = this.deferredStartAnimators.get(i3);
                    AnimatorProvider endAnimator = this.deferredEndAnimators.get(i3);
                    MapInputController controller = requestScreenMapInputLayout2.mapInputController;
                    controller.hideAnimators.add(startAnimator);
                    controller.restoreAnimators.add(endAnimator);
                }
                this.deferredStartAnimators.clear();
                this.deferredEndAnimators.clear();
                // Because mapInputLayout is set by now, this pair and the later ones go directly
                // into the controller instead of the deferred lists.
                View view3 = this.minimizeContainer;
                if (view3 != null) {
                    addAnimatorPair(new RestoreExitAnimation(view3), new RestoreEnterAnimation(view3));
                }
            }
            View findViewById3 = onCreateView.findViewById(de.talnolor.common.R.id.view_map_fastselector);
            // The fast selector is animated out and back only on phones, and only when the layout
            // contains it.
            if (!AppFlags.tabletMode && findViewById3 != null) {
                findViewById3.setTag("T|left|top");
                addAnimatorPair(new RestoreExitAnimation(findViewById3), new RestoreEnterAnimation(findViewById3));
            }
            ImageButton imageButton = (ImageButton) onCreateView.findViewById(de.talnolor.common.R.id.button_search);
            if (imageButton != null) {
                imageButton.setOnClickListener(new SearchClickListener());
                TariffPriceUtils.applyIconTint(imageButton);
            }
            // The overlay container is always registered; if no input layout was found this pair
            // waits in the deferred lists.
            ViewGroup viewGroup2 = this.overlayContainer;
            addAnimatorPair(new RestoreExitAnimation(viewGroup2), new RestoreEnterAnimation(viewGroup2));
        }
        return onCreateView;
    }

    /**
     * Registration here is matched by removal in onStop, so the fragment receives controller
     * callbacks only while started.
     */
    @Override
    public void onStart() {
        super.onStart();
        RequestScreenMapInputLayout requestScreenMapInputLayout = this.mapInputLayout;
        if (requestScreenMapInputLayout != null) {
            requestScreenMapInputLayout.mapInputController.transitionListeners.add(this);
            this.mapInputLayout.mapInputController.stateListeners.add(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        RequestScreenMapInputLayout requestScreenMapInputLayout = this.mapInputLayout;
        if (requestScreenMapInputLayout != null) {
            requestScreenMapInputLayout.mapInputController.transitionListeners.remove(this);
            this.mapInputLayout.mapInputController.stateListeners.remove(this);
        }
    }

    /**
     * Animates translationY from its value at creation time back to 0, so it starts from wherever
     * the exit animation or a drag left the view.
     */
    public class RestoreEnterAnimation implements AnimatorProvider {
        public final View view;

        public RestoreEnterAnimation(@NonNull View view) {
            this.view = view;
        }

        @Override
        @NonNull
        public Animator createAnimator() {
            float translationY = this.view.getTranslationY();
            return ObjectAnimator.ofFloat(this.view, "translationY", translationY, 0.0f).setDuration(ExpandingMapScreen.this.getResources().getInteger(de.talnolor.android.R.integer.haf_duration_request_restore_enter));
        }
    }

    /**
     * The target is the current translation minus the view's bottom edge; with translationY 0 and
     * bottom 120 it animates from 0 to -120, moving the view up until its bottom edge reaches its
     * parent's top.
     */
    public class RestoreExitAnimation implements AnimatorProvider {
        public final View view;

        public RestoreExitAnimation(@NonNull View view) {
            this.view = view;
        }

        @Override
        @NonNull
        public Animator createAnimator() {
            float translationY = this.view.getTranslationY();
            float bottom = translationY - this.view.getBottom();
            return ObjectAnimator.ofFloat(this.view, "translationY", translationY, bottom).setDuration(ExpandingMapScreen.this.getResources().getInteger(de.talnolor.android.R.integer.haf_duration_request_restore_exit));
        }
    }

    public class SearchClickListener implements View.OnClickListener {
        public SearchClickListener() {
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            ExpandingMapScreen.this.openLocationSearch();
        }
    }

    /**
     * The constructor binds the callback to the given lifecycle and registers it as an observer
     * right away.
     */
    public class LocationSearchCallback extends LifecycleAwareINeedStationCallback {
        public final ScreenState searchContext;
        public final ScreenNavigation stationProvider;

        public LocationSearchCallback(ScreenState screenState, Lifecycle lifecycle, ScreenNavigation navigation) {
            this.searchContext = screenState;
            this.stationProvider = navigation;
            this.lifecycle = lifecycle;
            lifecycle.addObserver(this);
        }

        @Override
        public void onStationSelected(Location location, int i) {
            Lifecycle lifecycle = ExpandingMapScreen.this.getLifecycle();
            this.lifecycle = lifecycle;
            lifecycle.addObserver(this);
            super.onStationSelected(location, i);
            h_2 afterSelection = new h_2(this);
            AppFlags.runOnMainThread(afterSelection);
        }

        @Override
        @MainThread
        public void onStationResolved(@Nullable Location location, int i) {
            // A null location is ignored, and the lifecycle observer then stays registered.
            if (location != null) {
                // Locations of this type are handed to a background task together with this callback
                if (location.getType() == 98) {
                    LocationResolveTask resolveTask = new LocationResolveTask(ExpandingMapScreen.this.requireActivity(), ExpandingMapScreen.this, null, this, 0);
                    BackgroundTasks.executor.execute(resolveTask);
                    // Returning here skips selection and leaves the lifecycle observer registered.
                    return;
                }
                // For any other location the crosshair is hidden, the location is selected on the
                // map view model, and the observer is removed, so later results need a new
                // registration.
                ExpandingMapScreen.this.getMapViewModel().hideCrosshair();
                ExpandingMapScreen expandingMapScreen = ExpandingMapScreen.this;
                expandingMapScreen.locationSelected = true;
                expandingMapScreen.getMapViewModel().select(location, true);
                Lifecycle lifecycle = this.lifecycle;
                if (lifecycle != null) {
                    lifecycle.removeObserver(this);
                }
            }
        }
    }
}
