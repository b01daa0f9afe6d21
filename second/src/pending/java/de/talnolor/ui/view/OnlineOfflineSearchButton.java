/*
 * Row of search buttons with an optional offline search button and an offline switch group. Their
 * visibility depends on the app's hybrid search mode, a global offline setting and whether offline
 * data is available. The constructor picks a compact or regular layout from attributes, finds the
 * child views, applies an optional text colour and calls updateButtons. It then wires listener
 * objects that receive this view. updateButtons recomputes visibility and switch state from
 * MainConfig and DataManager, and it runs again when the view becomes visible or offline
 * availability changes. In layout-editor mode the config lookups are skipped and fixed values are
 * returned.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;

import internal.core.data.DataManager;
import internal.core.ui.view.DefaultSearchClickListener;
import internal.core.ui.view.OfflineSearchClickListener;
import internal.core.ui.view.OfflineSwitchListener;
import app.core.util.BaseViewUtils;

public class OnlineOfflineSearchButton extends LinearLayout {

    public View offlineGroup;
    public SwitchCompat offlineSwitch;
    public Button searchOfflineButton, searchDefaultButton;
    public OnSearchListener searchListener;
    public boolean offlineAvailable;
    public boolean compactLayout;
    /**
     * A colour of 0 means no override; a fully transparent black cannot be set through the
     * attribute.
     */
    public int textColor;

    public OnlineOfflineSearchButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs,
                    R.styleable.OnlineOfflineSearchButton, 0, 0);

            try {
                compactLayout = ta.getBoolean(1, false);
                textColor = ta.getColor(0, 0);
            } finally {
                ta.recycle();
            }
        }

        setOrientation(LinearLayout.HORIZONTAL);
        int layout;
        // The compact attribute only decides which child layout is inflated; the code below looks
        // up the same ids and tag in either one.
        if (compactLayout) {
            layout = R.layout.haf_view_online_offline_search_button_compact;
        } else {
            layout = R.layout.haf_view_online_offline_search_button;
        }
        LayoutInflater.from(getContext()).inflate(layout, this, true);

        // In the layout editor the views are inflated but not looked up, so no listeners are wired
        // and the fields stay null.
        if (!isInEditMode()) {
            // The switch is located by tag rather than by id.
            offlineSwitch = findViewWithTag("id_check_offline");
            offlineGroup = findViewById(de.talnolor.common.R.id.group_check_offline);

            searchOfflineButton = (Button) findViewById(de.talnolor.common.R.id.button_search_offline);
            searchDefaultButton = (Button) findViewById(de.talnolor.common.R.id.button_search_default);

            if (this.searchDefaultButton != null && textColor != 0) {
                this.searchDefaultButton.setTextColor(textColor);
            }

            updateButtons();

            if (offlineSwitch != null) {
                offlineSwitch.setOnCheckedChangeListener(new OfflineSwitchListener(this));
            }
            if (searchOfflineButton != null) {
                searchOfflineButton.setOnClickListener(new OfflineSearchClickListener(this));
            }

            searchDefaultButton.setOnClickListener(new DefaultSearchClickListener(this));
        }
    }

    /**
     * Reads the global offline setting, defaulting to off; in the layout editor it reports on.
     */
    public final boolean isOfflineSwitchOn() {
        if (isInEditMode()) {
            return true;
        }

        return MainConfig.instance.getBooleanSetting("GLOBAL_OFFLINE_SWITCH", false);
    }

    /**
     * Returns false unless the search method is HYBRID. When the config uses offline data, it
     * triggers a refresh of that data and reports false; otherwise it reports whether the base
     * query is available.
     */
    public final boolean isHybridOnline() {
        if (isInEditMode()) {
            return true;
        }

        if (MainConfig.instance.getSearchMethod() != MainConfig.SearchMethod.HYBRID) {
            return false;
        } else {
            boolean offlineDataInstalled = false;

            if (MainConfig.instance.usesOfflineData()) {
                MainConfig.instance.refreshOfflineData();
            } else {
                offlineDataInstalled = MainConfig.instance.hasBaseQueryP2W();
            }

            return offlineDataInstalled;
        }
    }

    /**
     * Combines hybrid mode, the global switch and DataManager readiness; in the layout editor it
     * reports false.
     */
    public final boolean shouldCheckOffline() {
        if (isInEditMode()) {
            return false;
        }

        return isHybridOnline() && isOfflineSwitchOn() && DataManager.getInstance()
                .isReady();
    }

    /**
     * The offline search button appears only in hybrid mode with the switch setting off and
     * offline data marked available. The switch and its group appear only in hybrid mode with the
     * setting on. Each call evaluates isHybridOnline several times.
     */
    public final void updateButtons() {
        BaseViewUtils.setViewVisibility(searchOfflineButton, isHybridOnline() && !isOfflineSwitchOn() && offlineAvailable);
        if (offlineSwitch != null) {
            BaseViewUtils.setViewVisibility(offlineGroup, isHybridOnline() && isOfflineSwitchOn());
            BaseViewUtils.setViewVisibility(offlineSwitch, isHybridOnline() && isOfflineSwitchOn());

            // The switch is checked only when DataManager is also ready, so it can be shown yet
            // unchecked.
            offlineSwitch.setChecked(shouldCheckOffline());
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Re-reads the settings each time the view becomes visible, so the buttons reflect any
        // changes made while it was hidden.
        if (visibility == VISIBLE) {
            updateButtons();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Applies to direct children only; views nested inside a child group are not changed by
        // this loop.
        super.setEnabled(enabled);
        for (int j = 0; j < getChildCount(); j++) {
            View child = getChildAt(j);
            if (child != null) {
                child.setEnabled(enabled);
            }
        }
    }

    /**
     * Marks whether offline search is currently available.
     * This does not take into account whether hybrid mode is enabled.
     */
    public void setOfflineAvailable(boolean available) {
        // An unchanged value returns early and avoids re-running updateButtons and its config
        // lookups.
        if (offlineAvailable == available) {
            return;
        }

        this.offlineAvailable = available;
        updateButtons();
    }

    public void setOnSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * Receives the view that started the search and whether it should run offline.
     */
    public interface OnSearchListener {

        /**
         * the user called a search
         *
         * @param currentView Calling View
         * @param offline     Offline mode active (true) or no (false)
         */
        void onSearch(View currentView, boolean offline);

    }
}
