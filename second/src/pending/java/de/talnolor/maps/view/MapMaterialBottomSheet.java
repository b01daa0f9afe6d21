/*
 * Shows a bottom sheet of map layer switches: a material toggle plus check boxes for the live map,
 * the network layer and walk circles. The constructor inflates the layout and attaches listeners.
 * onAttachedToWindow then shows each group only if the configuration supports it and copies the
 * current state into its check box. Check changes write straight back to the shared settings
 * objects and notify their listeners, and clicks on the live-map and network boxes are also sent
 * as tracking events. viewModel must be assigned before the view is attached, and mapSettings
 * before attachment and before the listeners use it.
 */
package de.talnolor.maps.view;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import de.talnolor.android.R;
import de.talnolor.map.viewmodel.MapViewModel;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.MultiStateToggleButton;

import app.core.map.layers.MapLayerSettings;
import app.core.map.listeners.CloseClickListener;
import app.core.map.settings.LiveMapSettings;
import app.core.map.settings.MapConfiguration;
import app.core.map.settings.MobilityMapSettings;
import app.core.util.TariffPriceUtils;
import app.core.util.BaseViewUtils;

public class MapMaterialBottomSheet extends FrameLayout {

    public MapViewModel viewModel;

    public MultiStateToggleButton materialToggle;
    public CompoundButton liveMapCheckBox;
    public CompoundButton networkCheckBox;
    public CompoundButton walkCirclesCheckBox;
    public View.OnClickListener closeClickListener;
    public MapLayerSettings mapSettings;

    public MapMaterialBottomSheet(Context context) {
        super(context);

        // Inflates directly into this FrameLayout, so the lookups below search the sheet's own
        // layout. A view the layout lacks stays null and gets no listener.
        FrameLayout.inflate(getContext(), R.layout.haf_view_map_bottom_sheet, this);

        materialToggle = findViewById(de.talnolor.common.R.id.button_map_material);

        liveMapCheckBox = findViewById(de.talnolor.common.R.id.button_map_live_map);
        if (liveMapCheckBox != null) {
            liveMapCheckBox.setOnCheckedChangeListener(new LiveMapCheckListener());
            // The check listener updates settings on any state change, including programmatic
            // setChecked calls. The click listener runs only on user clicks and sends the tracking
            // event.
            liveMapCheckBox.setOnClickListener(new LayerTrackingListener(liveMapCheckBox, "livemap"));
        }

        networkCheckBox = findViewById(de.talnolor.common.R.id.button_map_network);
        if (networkCheckBox != null) {
            networkCheckBox.setOnCheckedChangeListener(new NetworkCheckListener());
            networkCheckBox.setOnClickListener(new LayerTrackingListener(networkCheckBox, "routemap"));
        }

        walkCirclesCheckBox = findViewById(de.talnolor.common.R.id.button_map_walk_circles);
        if (walkCirclesCheckBox != null) {
            // Walk circles get only the settings update, with no tracking listener.
            walkCirclesCheckBox.setOnCheckedChangeListener(new WalkCircleCheckListener());
        }

        View closeButton = findViewById(de.talnolor.common.R.id.image_map_flyout_close);
        if (closeButton != null) {
            closeButton.setOnClickListener(new CloseClickListener(this));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // May be null. The network and walk-circle sections below treat a null configuration as
        // the feature being unavailable.
        MapConfiguration mapResource = (MapConfiguration) viewModel.getMapConfiguration().getValue();

        if (liveMapCheckBox != null) {
            // liveMapAvailable must already hold a value, because it is unboxed directly. When it
            // is false the group is hidden and the box keeps its current state.
            boolean liveMapEnabled = mapSettings.liveMapAvailable.getValue().booleanValue();
            BaseViewUtils.setVisible(findViewById(de.talnolor.common.R.id.group_map_live_map), liveMapEnabled);
            if (liveMapEnabled) {
                // The check listener is already attached, so this setChecked fires it when the
                // state differs and writes the same value back through setLiveMapEnabled.
                liveMapCheckBox.setChecked(mapSettings.liveMapActive);
            }
        }

        if (networkCheckBox != null) {
            boolean networkEnabled = mapResource != null && mapResource.getNetworkLayer() != null;
            BaseViewUtils.setVisible(findViewById(de.talnolor.common.R.id.group_map_network), networkEnabled);
            if (networkEnabled) {
                // Availability comes from the configuration, but the initial checked state comes
                // from the shared live-map settings.
                networkCheckBox.setChecked(mapSettings.liveMapSettings.showNetwork);
            }
        }

        if (walkCirclesCheckBox != null) {
            ImageView image = findViewById(de.talnolor.common.R.id.group_map_walk_circles_image);
            if (image != null && mapResource != null && mapResource.getWalkCircles() != null) {
                // The icon is updated whenever the configuration has walk circles, even if the
                // toggle group below ends up hidden. 0 is passed as the fallback argument.
                int id = TariffPriceUtils.getDrawableId(getContext(), mapResource.getWalkCircles().getIconResName(), 0);
                image.setImageResource(id);
            }

            // The group is shown only when walk circles are configured and the configuration asks
            // for a toggle button.
            boolean hasWalkCircles = mapResource != null
                    && mapResource.getWalkCircles() != null
                    && mapResource.getWalkCircles().getShowToggleButton();
            BaseViewUtils.setVisible(findViewById(de.talnolor.common.R.id.group_map_walk_circles), hasWalkCircles);
            if (hasWalkCircles) {
                MobilityMapSettings tempSettings = (MobilityMapSettings) viewModel.getSettings().getValue();
                // A missing settings value leaves the box unchecked.
                walkCirclesCheckBox.setChecked(tempSettings != null && tempSettings.walkCirclesEnabled);
            }
        }
    }

    public void setOnCloseClickListener(OnClickListener listener) {
        closeClickListener = listener;
    }

    public class LiveMapCheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            mapSettings.setLiveMapEnabled(isChecked);
        }
    }

    public class NetworkCheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            LiveMapSettings liveMapSettings = MapMaterialBottomSheet.this.mapSettings
                    .liveMapSettings;
            // Mutates the shared live-map settings in place and then notifies, so listeners see
            // the new showNetwork value.
            liveMapSettings.showNetwork = isChecked;
            liveMapSettings.notifyChanged();
        }
    }

    public class WalkCircleCheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            MobilityMapSettings settings = (MobilityMapSettings) MapMaterialBottomSheet.this.viewModel
                    .getSettings().getValue();
            if (settings != null) {
                settings.walkCirclesEnabled = isChecked;
                // Changes are dropped when the view model holds no settings value. The
                // "WALK_CIRCLE" key tells listeners which setting changed.
                settings.notifyChanged("WALK_CIRCLE");
            }
        }
    }

    public static class LayerTrackingListener implements OnClickListener {

        public final String layerName;
        public final Checkable checkable;

        public LayerTrackingListener(Checkable checkable, String layerName) {
            this.layerName = layerName;
            this.checkable = checkable;
        }

        /**
         * Clicking a CompoundButton toggles its state before the click listener runs, so isChecked
         * already holds the new state here. For example, checking the network box tracks
         * "mobilitymap-layer-added" with type "routemap".
         */
        @Override
        public void onClick(View v) {
            Webbug.trackEvent(
                    checkable.isChecked() ? "mobilitymap-layer-added" : "mobilitymap-layer-removed",
                    new Webbug.Param("type", layerName));

        }
    }

}
