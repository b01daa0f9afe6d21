/*
 * Renders one toggle button per quick-selection group flagged as a shortcut, and keeps those
 * buttons and the mobility map settings in sync in both directions. setUp builds the buttons from
 * the map resource and registers a settings listener; attaching and detaching the view add and
 * remove it again. That listener copies each group's active state onto its button. A user toggle
 * goes the other way: it writes the group state, enables the group's items, updates matching
 * live-map products and notifies both settings objects.
 */
package de.talnolor.maps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import de.talnolor.common.R;
import de.talnolor.maps.pojo.LiveMapProduct;
import de.talnolor.maps.pojo.MobilityMap;
import de.talnolor.maps.pojo.QuickSelectionGroup;
import de.talnolor.maps.pojo.QuickSelectionItem;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.ComplexToggleButton;

import app.core.map.settings.LiveMapSettings;
import app.core.map.settings.MobilityMapSettings;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public class MobilityMapShortcutView extends LinearLayout {

    public WeakReference<MobilityMapSettings> settingsRef;
    public boolean shortcutsEnabled;
    public boolean hasButtons;
    /**
     * True only while one direction of the sync is running. Both listeners check it so that
     * neither echoes back a change made by the other.
     */
    public boolean updatingButtons = false;
    public LiveMapSettings liveMapSettings;
    /**
     * A single instance is reused, so removeListener on detach receives the same object that was
     * added.
     */
    public SettingsChangeListener settingsListener = new SettingsChangeListener();

    public MobilityMapShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Resolves descriptionKey as a string resource name in the app package and formats it with the
     * activated or deactivated text. A null key, or a name that resolves to identifier 0, clears
     * the description instead.
     */
    public final void setButtonDescription(@NonNull ComplexToggleButton button, String descriptionKey, boolean state) {
        int descrRes = 0;
        if (descriptionKey != null) {
            descrRes = getContext().getResources().getIdentifier(descriptionKey, "string", getContext().getApplicationInfo().packageName);
        }
        if (descrRes != 0) {
            button.setContentDescription(getContext().getResources()
                    .getString(de.talnolor.common.R.string.haf_descr_productfilter_item_text,
                            getContext().getResources().getString(descrRes),
                            (state ? getContext().getResources().getString(de.talnolor.common.R.string.haf_descr_productfilter_item_activated)
                                    : getContext().getResources().getString(de.talnolor.common.R.string.haf_descr_productfilter_item_deactivated))));
        } else {
            button.setContentDescription(null);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On reattach, re-registers the listener and resyncs, provided setUp enabled shortcuts and
        // the settings object is still reachable. Calling onSettingsChanged(null) refreshes every
        // button at once.
        MobilityMapSettings settings = null;
        if (settingsRef != null) {
            settings = settingsRef.get();
        }
        if (settings != null && shortcutsEnabled) {
            settings.addListener(settingsListener);
            settingsListener.onSettingsChanged(null);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the same listener instance, so a detached view stops receiving settings changes.
        MobilityMapSettings settings = null;
        if (settingsRef != null) {
            settings = settingsRef.get();
        }
        if (settings != null && shortcutsEnabled) {
            settings.removeListener(settingsListener);
        }
    }

    public void setLiveMapSettings(LiveMapSettings liveMapSettings) {
        this.liveMapSettings = liveMapSettings;
    }

    /**
     * With shortcutsEnabled false, nothing is inflated or registered and the view ends up GONE.
     */
    public void setUp(@NonNull MobilityMapSettings settings, MobilityMap resource, boolean shortcutsEnabled) {
        settingsRef = new WeakReference<>(settings);
        this.shortcutsEnabled = shortcutsEnabled;

        if (shortcutsEnabled) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            Iterator<QuickSelectionGroup> shortCuts = resource.getQuickSelectionGroup().iterator();
            while (shortCuts.hasNext()) {
                QuickSelectionGroup group = shortCuts.next();
                // getShortcut returns a Boolean, so null counts as false; only groups marked true
                // become buttons.
                if (group.getShortcut() != null && group.getShortcut()) {
                    ComplexToggleButton itemButton = (ComplexToggleButton) layoutInflater.inflate(de.talnolor.android.R.layout.haf_view_mobilitymap_shortcut_button,
                            this, false);
                    // The group is stored as the button's tag. Both listeners use it to find the
                    // button's group and skip children with any other tag.
                    itemButton.setTag(group);
                    itemButton.setOnCheckedChangeListener(new ShortcutCheckListener());
                    itemButton.setOnClickListener(new TrackingClickListener());

                    int textId = 0;
                    String nameKey = group.getNameKey();
                    if (nameKey != null) {
                        // getIdentifier returns 0 for an unknown name, and in that case the button
                        // text is cleared.
                        textId = getContext().getResources().getIdentifier(nameKey, "string", getContext().getApplicationInfo().packageName);
                    }
                    if (textId != 0) {
                        itemButton.setText(textId);
                    } else {
                        itemButton.setText(null);
                    }

                    int imageId = 0;
                    String imageKey = group.getImageKey();
                    if (imageKey != null) {
                        imageId = getContext().getResources().getIdentifier(imageKey, "drawable", getContext().getApplicationInfo().packageName);
                    }
                    // An unresolved image key leaves the layout's default image in place.
                    if (imageId != 0) {
                        itemButton.setImageResource(imageId);
                    }

                    setButtonDescription(itemButton, group.getTalkbackKey(), itemButton.isChecked());

                    // The button starts checked only when the settings do not ignore the initial
                    // group state and the group is already active.
                    if (!settings.ignoreInitialGroupState && settings.isGroupActive(group)) {
                        itemButton.setChecked(true);
                    }

                    addView(itemButton);

                }
            }
            // Registering the listener and calling it once with a null key syncs every new button
            // with the current settings right away.
            settings.addListener(settingsListener);
            settingsListener.onSettingsChanged(null);
        }
        // hasButtons is false when shortcuts are off or no group qualified, for example when every
        // group's shortcut flag is null or false.
        hasButtons = shortcutsEnabled && getChildCount() > 0;
        if (!hasButtons) {
            setVisibility(GONE);
        }
    }

    public class SettingsChangeListener implements MobilityMapSettings.Listener {

        /**
         * Ignores the key and refreshes every group-tagged child from isGroupActive. The whole
         * pass stops if the settings have been collected.
         */
        @Override
        public void onSettingsChanged(String key) {
            for (int i = 0; i < MobilityMapShortcutView.this.getChildCount(); i++) {
                if (MobilityMapShortcutView.this.getChildAt(i).getTag() != null
                        && MobilityMapShortcutView.this.getChildAt(i).getTag() instanceof QuickSelectionGroup) {
                    // A settings change triggered by ShortcutCheckListener is skipped, so the
                    // button the user just toggled is not reset mid-update.
                    if (MobilityMapShortcutView.this.updatingButtons) {
                        continue;
                    }
                    ComplexToggleButton toggleButton = (ComplexToggleButton) MobilityMapShortcutView.this.getChildAt(i);
                    QuickSelectionGroup selectionGroup = (QuickSelectionGroup) toggleButton.getTag();
                    MobilityMapSettings settings = null;
                    if (MobilityMapShortcutView.this.settingsRef != null) {
                        settings = (MobilityMapSettings) MobilityMapShortcutView.this.settingsRef.get();
                    }
                    if (settings == null) {
                        return;
                    }
                    // The flag is raised around setChecked, so ShortcutCheckListener ignores this
                    // programmatic change.
                    MobilityMapShortcutView.this.updatingButtons = true;
                    boolean groupActive = settings.isGroupActive(selectionGroup);
                    toggleButton.setChecked(groupActive);
                    MobilityMapShortcutView.this.setButtonDescription(toggleButton, selectionGroup.getTalkbackKey(), groupActive);
                    MobilityMapShortcutView.this.updatingButtons = false;
                }
            }
        }
    }

    public class ShortcutCheckListener implements ComplexToggleButton.OnCheckedChangeListener {

        /**
         * Handles one shortcut toggle. It updates the button's accessibility text and records the
         * state in settings.groupStates at the group's position. It applies the state to the
         * group's items when the group allows that, then propagates it to live-map products.
         */
        @Override
        public void onCheckedChanged(ComplexToggleButton buttonView, boolean isChecked) {
            if (buttonView.getTag() == null || !(buttonView.getTag() instanceof QuickSelectionGroup)) {
                return;
            }
            if (MobilityMapShortcutView.this.updatingButtons) {
                return;
            }
            MobilityMapShortcutView.this.setButtonDescription(buttonView, ((QuickSelectionGroup) buttonView.getTag()).getTalkbackKey(), isChecked);
            QuickSelectionGroup selectionGroup = (QuickSelectionGroup) buttonView.getTag();
            MobilityMapSettings settings = null;
            if (MobilityMapShortcutView.this.settingsRef != null) {
                settings = (MobilityMapSettings) MobilityMapShortcutView.this.settingsRef.get();
            }
            if (settings == null) {
                return;
            }
            MobilityMapShortcutView.this.updatingButtons = true;

            if (settings.mobilityMap != null) {
                List<QuickSelectionGroup> itemList = settings.mobilityMap.getQuickSelectionGroup();
                // index is the group's position in the settings' own list, found with equals. The
                // notify key is built from it, so the third group yields "group-2".
                int index = itemList.indexOf(selectionGroup);
                settings.groupStates[index] = isChecked;

                QuickSelectionGroup selectionGroupItem = itemList.get(index);
                if (selectionGroupItem != null && selectionGroupItem.isButtonModifiesSettingsEnabled()) {
                    List<QuickSelectionItem> itemList0 = selectionGroupItem.getQuickSelectionItem();
                    Iterator<QuickSelectionItem> items = itemList0.iterator();
                    while (items.hasNext()) {
                        QuickSelectionItem selectionItem = items.next();
                        // Three kinds of item react, each only when its quickSelectionEnabled flag
                        // is true. Items with a layer reference and items referring to the
                        // VIEW_MODE setting are enabled or disabled through resolveItem. A TRAFFIC
                        // item sets traffic mode 0 when checked and -1 when unchecked.
                        if (selectionItem.getLayerRef() != null && selectionItem.getQuickSelectionEnabled() != null && selectionItem.getQuickSelectionEnabled()) {
                            settings.setItemEnabled(settings.resolveItem(selectionItem), isChecked);
                        } else if (selectionItem.getSettingsRef() != null && selectionItem.getSettingsRef().getId().equals("VIEW_MODE")
                                && selectionItem.getQuickSelectionEnabled() != null && selectionItem.getQuickSelectionEnabled()) {
                            settings.setItemEnabled(settings.resolveItem(selectionItem), isChecked);
                        } else if (selectionItem.getSettingsRef() != null && selectionItem.getSettingsRef().getId().equals("TRAFFIC")
                                && selectionItem.getQuickSelectionEnabled() != null && selectionItem.getQuickSelectionEnabled()) {
                            settings.setTrafficMode(isChecked ? 0 : -1);
                        }
                    }
                }
                settings.notifyChanged("group-" + index);
            }

            if (MobilityMapShortcutView.this.liveMapSettings != null) {
                List<LiveMapProduct> products = MobilityMapShortcutView.this.liveMapSettings.products;
                if (products != null) {
                    Iterator<LiveMapProduct> productList = products.iterator();
                    while (productList.hasNext()) {
                        LiveMapProduct product = productList.next();
                        for (QuickSelectionItem sel : selectionGroup.getQuickSelectionItem()) {
                            // A product follows the toggle when its bits overlap any item's layer
                            // product mask. Mask 6 with product bits 4 gives 6 & 4 = 4, so the
                            // product is updated; product bits 1 give 0, and it is left alone.
                            if (sel.getLayerRef() != null && sel.getLayerRef().getProductMask() != null &&
                                    (sel.getLayerRef().getProductMask() & product.getProdBitsDecimal()) != 0) {
                                product.setEnabled(isChecked);
                            }
                        }
                    }
                    // A single notification is sent after all products are updated, not one per
                    // product.
                    MobilityMapShortcutView.this.liveMapSettings.notifyChanged();
                }
            }

            // Cleared at the end, so later settings changes sync the buttons again.
            MobilityMapShortcutView.this.updatingButtons = false;
        }
    }

    public static class TrackingClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Sent for every shortcut click, without the group or its new state.
            Webbug.trackEvent("mobilitymap-quickfilter-pressed");
        }
    }
}
