/*
 * Builds the default overlay drawn over the map: it inflates a layout of map buttons, wires each
 * button the layout provides to the view model in bindViewModel, and switches between map and list
 * presentation in setMode by hiding child views and later restoring them. Button fields stay null
 * when the layout lacks them, and bindViewModel wires a button only when it was found. After
 * binding, the controller and view model are held only weakly. The arrow's viewport reset and the
 * toggle sync in setMode therefore do nothing before bindViewModel or after those objects are
 * collected. A nested lifecycle observer pauses and resumes the settings' layer updater along with
 * the owner.
 */
package de.talnolor.maps.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import de.talnolor.android.R;
import de.talnolor.map.viewmodel.MapViewModel;
import de.talnolor.ui.view.ArrowView;
import de.talnolor.ui.view.MultiStateToggleButton;

import app.core.map.listeners.BookTaxiClickListener;
import app.core.map.listeners.BoundingBoxClickListener;
import app.core.map.listeners.CameraEventObserver;
import app.core.map.listeners.ListFlyoutClickListener;
import app.core.map.listeners.MapModeClickListener;
import app.core.map.listeners.MaterialSwitcherObserver;
import app.core.map.listeners.SettingsClickListener;
import app.core.map.listeners.TripSearchClickListener;
import app.core.map.settings.MobilityMapSettings;
import app.core.screen.map.controller.MapScreenController;
import app.core.tariff.format.TariffTextFormatter;
import app.core.util.BaseViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultMapContent extends BasicMapContent {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds the visibility each child had when list mode was entered, keyed by the view. setMode
     * fills it on LIST and reads it back on MAP.
     */
    public final Map<View, Integer> savedVisibilities = new HashMap<>();

    public View currentPositionButton;
    public View boundingBoxButton;
    public MultiStateToggleButton modeToggle;
    public View modeButton;
    public View listFlyoutButton;
    public ArrowView arrowView;
    public View bookTaxiButton;
    public View tripSearchButton;

    /**
     * Set in bindViewModel and null until then, so this view does not keep the controller or view
     * model reachable on its own.
     */
    public WeakReference<MapScreenController> mapRef;
    public WeakReference<MapViewModel> viewModelRef;

    public boolean showLiveButtons;

    /**
     * The last mode passed to setMode, null before the first call.
     */
    public String currentMode;

    public DefaultMapContent(Context context) {
        super(context);

        // Lets children draw into the padding area instead of being clipped at it.
        setClipToPadding(false);
        int toggleButtonLayout = R.layout.haf_view_default_map_content_toggle;
        // Inflates with attachToRoot true, so the layout's views become children of this layout,
        // which the findViewById calls below rely on.
        LayoutInflater.from(getContext()).inflate(toggleButtonLayout, this, true);

        modeToggle = findViewById(de.talnolor.common.R.id.button_map_basic_mode);
        modeButton = findViewById(de.talnolor.common.R.id.button_map_mode);
        currentPositionButton = findViewById(de.talnolor.common.R.id.button_map_current_position);
        boundingBoxButton = findViewById(de.talnolor.common.R.id.button_map_bounding_box);
        listFlyoutButton = findViewById(de.talnolor.common.R.id.button_map_list_flyout);
        arrowView = findViewById(de.talnolor.common.R.id.view_map_arrow);
        // The arrow starts active but hidden. Clicking it resets the map viewport once a
        // controller has been bound.
        if (arrowView != null) {
            arrowView.setActive(true);
            arrowView.setVisibility(View.GONE);
            arrowView.setOnClickListener(new ViewportResetListener());
        }
        bookTaxiButton = findViewById(de.talnolor.common.R.id.button_map_book_taxi);
        tripSearchButton = findViewById(de.talnolor.common.R.id.button_map_trip_search);
    }

    /**
     * Gathers descendants depth first, each parent before its own children. Depth 1 returns only
     * direct children and depth 2 adds grandchildren. Depth 0 or below still returns the direct
     * children, because depth only guards the descent.
     */
    public static List<View> collectChildViews(ViewGroup vg, int depth) {
        ArrayList<View> children = new ArrayList<>();

        for (int i = 0; i < vg.getChildCount(); i++) {
            View v = vg.getChildAt(i);

            children.add(v);

            if (v instanceof ViewGroup && depth > 1) {
                children.addAll(collectChildViews((ViewGroup) v, depth - 1));
            }
        }

        return children;
    }

    @Override
    public void setMode(@NonNull String mode) {
        // Repeating a mode does nothing. Without this, a second LIST call would overwrite the
        // saved visibilities with the GONE values it had just set.
        if (mode.equals(currentMode)) {
            return;
        }

        currentMode = mode;

        if ("LIST".equals(mode)) {
            /*
             * Hide all views that are untagged or whose String tag does not name the current mode,
             * remembering their previous visibility.
             */
            savedVisibilities.clear();

            // Depth 2 covers children and grandchildren, and every visited view's visibility is
            // saved. A view tagged "MAP,LIST" or with a non-String tag keeps its state, while an
            // untagged view or one tagged "MAP" is hidden.
            for (View view : collectChildViews(this, 2)) {
                savedVisibilities.put(view, view.getVisibility());
                if (view.getTag() != null && (
                        !(view.getTag() instanceof String) || ((String) view.getTag()).contains(mode)
                )) {
                    continue;
                }

                view.setVisibility(View.GONE);
            }

            // Deactivating the arrow is tied to list mode; switching to MAP reactivates it.
            if (arrowView != null) {
                arrowView.setActive(false);
            }
        }

        // Only views recorded by the last LIST switch get their visibility back. Views added since
        // then are left as they are, and so is everything if LIST was never entered.
        if ("MAP".equals(mode)) {
            for (View view : collectChildViews(this, 2)) {
                if (savedVisibilities.containsKey(view)) {
                    view.setVisibility(savedVisibilities.get(view));
                }
            }

            if (arrowView != null) {
                arrowView.setActive(true);
            }
        }

        // The view model may be unbound or already collected, and then the toggle is not synced.
        MapViewModel mapViewModel = viewModelRef != null ? viewModelRef.get() : null;

        // The toggle is moved only to the MAP entry; a switch to LIST is not mirrored here.
        if (
                modeToggle != null
                        && "MAP".equals(mode)
                        && mapViewModel != null
                        && mapViewModel.hasMapMode()
        ) {
            modeToggle.setValueByTag(mode);
        }
    }

    /**
     * Measures from the top of the button group to the bottom of this view and adds the bottom
     * margin twice. With height 800, group top 600 and bottomMargin 16, the result is 200 + 32 =
     * 232. Returns 0 when the group is missing or the layout params carry no margins.
     */
    @Override
    public int getOverlayHeight() {
        View groupButtons = this.findViewById(de.talnolor.common.R.id.group_map_buttons);
        if (groupButtons == null || !(this.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return 0;
        }

        int top = this.getHeight() - groupButtons.getTop();
        int margin = ((ViewGroup.MarginLayoutParams) this.getLayoutParams()).bottomMargin;

        return top + margin * 2;
    }

    /**
     * Each button found in the layout gets a click listener built around the model. Most also pass
     * the button, the lifecycle owner and the model's matching enabled flag to
     * TariffTextFormatter.bindVisibility. Buttons absent from the layout are skipped.
     */
    @Override
    public void bindViewModel(@NonNull LifecycleOwner lifecycleOwner,
                              @NonNull FragmentManager fragmentManager,
                              @NonNull MapScreenController map,
                              @NonNull MapViewModel model) {
        mapRef = new WeakReference<>(map);
        viewModelRef = new WeakReference<>(model);

        if (listFlyoutButton != null) {
            listFlyoutButton.setOnClickListener(new ListFlyoutClickListener(model));
        }

        if (boundingBoxButton != null) {
            boundingBoxButton.setOnClickListener(new BoundingBoxClickListener(model));
        }

        if (currentPositionButton != null) {
            currentPositionButton.setOnClickListener(model::onCurrentPositionClicked);
        }

        if (currentPositionButton != null) {
            TariffTextFormatter.bindVisibility(currentPositionButton, lifecycleOwner, model.isCurrentPositionEnabled());
        }

        if (boundingBoxButton != null) {
            TariffTextFormatter.bindVisibility(boundingBoxButton, lifecycleOwner, model.isShowBoundingBoxEnabled());
        }

        if (listFlyoutButton != null) {
            TariffTextFormatter.bindVisibility(listFlyoutButton, lifecycleOwner, model.isShowListFlyoutEnabled());
        }

        View mapSettingsButtonBarShortcut = findViewById(de.talnolor.common.R.id.button_map_settings);
        if (mapSettingsButtonBarShortcut != null) {
            mapSettingsButtonBarShortcut.setOnClickListener(new SettingsClickListener(model));
            TariffTextFormatter.bindVisibility(mapSettingsButtonBarShortcut, lifecycleOwner, model.isSettingsButtonBarShortcutEnabled());
        }

        if (modeToggle != null) {
            // Hands the toggle to the controller, then builds parallel tag, icon and description
            // lists in the order AR, MAP, LIST. Each entry is added only if the controller's view
            // model supports that mode.
            map.modeToggle = modeToggle;
            ArrayList<String> tags = new ArrayList<>();
            ArrayList<Integer> icons = new ArrayList<>();
            ArrayList<String> descriptions = new ArrayList<>();
            if (map.viewModel.hasARMode()) {
                tags.add("AR");
                icons.add(R.drawable.haf_ic_ar);
                descriptions.add(map.context.getResources()
                        .getString(de.talnolor.common.R.string.haf_descr_map_chooser_augmented_reality));
            }
            // position of the map entry, used as the default selection
            int mapIndex;
            // mapIndex is the number of entries already added, so with both AR and MAP present MAP
            // sits at index 1. Without map mode the first entry becomes the default.
            if (map.viewModel.hasMapMode()) {
                mapIndex = icons.size();
                tags.add("MAP");
                icons.add(R.drawable.haf_map_map);
                descriptions.add(map.context.getResources().getString(de.talnolor.common.R.string.haf_descr_map_chooser_map));
            } else {
                mapIndex = 0;
            }
            if (map.viewModel.hasListMode()) {
                tags.add("LIST");
                icons.add(R.drawable.haf_map_list);
                descriptions.add(map.context.getResources().getString(de.talnolor.common.R.string.haf_descr_map_chooser_list));
            }
            map.refreshModeToggle(true);
            modeToggle.setIcons(tags, icons, descriptions, new int[]{mapIndex});
            // A toggle with one entry or none offers no choice, so it is hidden.
            if (icons.size() <= 1) {
                modeToggle.setVisibility(View.GONE);
            }
        }

        // The settings value is read and cast once, here. It must be present at bind time, because
        // the observer dereferences it on every pause and resume.
        MapStateListener stateObserver = new MapStateListener((MobilityMapSettings) model.getSettings().getValue());
        lifecycleOwner.getLifecycle().addObserver(stateObserver);


        if (modeButton != null) {
            modeButton.setOnClickListener(new MapModeClickListener(model));
            model.getHasMaterialSwitcher().observe(lifecycleOwner, new MaterialSwitcherObserver(this));

        }

        if (tripSearchButton != null) {
            TariffTextFormatter.bindVisibility(tripSearchButton, lifecycleOwner, model.isTripSearchEnabled());
        }
        if (tripSearchButton != null) {
            tripSearchButton.setOnClickListener(new TripSearchClickListener(model));
        }

        if (bookTaxiButton != null) {
            TariffTextFormatter.bindVisibility(bookTaxiButton, lifecycleOwner, model.isBookTaxiEnabled());
        }
        if (bookTaxiButton != null) {
            bookTaxiButton.setOnClickListener(new BookTaxiClickListener(model));
        }

        // Camera events are observed for the owner's lifetime, through an observer that holds this
        // view.
        model.getCameraEvent().observeEvent(lifecycleOwner, new CameraEventObserver(this));
    }

    /**
     * The mode button is visible when either this view's showLiveButtons or the inherited
     * hasLiveMapButtons is true.
     */
    public final void updateLiveButtons() {
        BaseViewUtils.setVisible(modeButton, showLiveButtons || hasLiveMapButtons);
    }

    @Override
    public void setHasLiveMapButtons(boolean hasLiveMapButtons) {
        // Stores the flag first, so updateLiveButtons reads the new value.
        super.setHasLiveMapButtons(hasLiveMapButtons);
        updateLiveButtons();
    }

    @Override
    public RelativeLayout getContentLayout() {
        // The content is its own layout, so callers get this view back.
        return this;
    }

    /**
     * Resets the viewport through the controller. Does nothing before binding or after the
     * controller has been collected.
     */
    public class ViewportResetListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            MapScreenController map = DefaultMapContent.this.mapRef != null ? DefaultMapContent.this.mapRef.get() : null;
            if (map != null) {
                map.mapView.resetViewport();
            }
        }
    }

    /**
     * Pauses the settings' layer updater on ON_PAUSE and resumes it on ON_RESUME; other events and
     * a null updater are ignored. The updater is read on each event, so one assigned after binding
     * is still used.
     */
    public static class MapStateListener implements LifecycleEventObserver {

        public final MobilityMapSettings settings;

        public MapStateListener(MobilityMapSettings settings) {
            this.settings = settings;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_PAUSE) {
                if (settings.layerUpdater != null) {
                    settings.layerUpdater.pause();
                }
            } else if (event == Lifecycle.Event.ON_RESUME) {
                if (settings.layerUpdater != null) {
                    settings.layerUpdater.resume();
                }
            }
        }
    }

}
