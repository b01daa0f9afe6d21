/*
 * Sort bar for the connection list: a RecyclerView whose grid span follows the number of sort
 * modes derived from a ConnectionGroupConfiguration, capped at four. setConfiguration decides
 * visibility from the group mode, a config flag, the mode count and the adapter, then pushes fresh
 * modes into a SortOptionAdapter. That adapter binds one toggle TextView per mode and marks as
 * selected the mode chosen by resolveSortType. resolveSortType reads the mode from persistent
 * storage or from in-memory SortSettings, and falls back to a default that it stores back.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.talnolor.app.MainConfig;
import de.talnolor.common.R;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.request.connection.groups.ConnectionGroupConfiguration;
import de.talnolor.data.request.connection.groups.ConnectionSortMode;

import app.core.config.AppConfig;
import app.core.config.SortSettings;
import app.core.config.server.ServerInfoProvider;
import app.core.tariff.format.TariffTextFormatter;
import app.core.ui.listener.SortOptionClickListener;
import app.core.ui.sort.ConnectionSortModes;
import app.core.util.BaseViewUtils;

public class ConnectionSortOptionsLayout extends RecyclerView {

    public GridLayoutManager layoutManager;

    public ConnectionSortOptionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Starts with one span; setConfiguration resizes it once the modes are known.
        layoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(layoutManager);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setConfiguration(@NonNull ConnectionGroupConfiguration configuration) {
        ConnectionSortModes sortModes = new ConnectionSortModes(configuration);

        // 4 sort options at most
        int lines = Math.max(sortModes.getModes().size(), 1);
        // For example, no modes give one span, three give three and six give four.
        // SortOptionAdapter also shows at most four items, so its items fit in one row.
        layoutManager.setSpanCount(Math.min(lines, 4));

        // show the sort buttons only for tabbed groups, if enabled and if there are at least two sort modes
        // (a SortOptionAdapter gets these modes below, so its earlier item count does not count)
        BaseViewUtils.setVisible(this, MainConfig.instance.getConnectionGroupMode() == MainConfig.ConnectionGroupMode.TABBED_GROUPS && AppConfig.instance.getBoolean("OVERVIEW_SHOW_SORT_BUTTONS", false) && sortModes.getModes().size() >= 2 && getAdapter() != null && (getAdapter() instanceof SortOptionAdapter || getAdapter().getItemCount() > 0));

        // update the sort modes of the adapter if there is one
        RecyclerView.Adapter adapter = getAdapter();
        // Only a SortOptionAdapter holds sort modes; any other adapter is left as is, and
        // visibility above was decided from its item count.
        if (adapter instanceof SortOptionAdapter) {
            SortOptionAdapter sortOptionAdapter = (SortOptionAdapter) adapter;
            sortOptionAdapter.sortModes = sortModes;
            // Rebinds every item, and each bind re-resolves the selected sort type against the new
            // modes.
            sortOptionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adapter for displaying sorting modes in the sorting bar of the list screen.
     * Shows only the sort modes available for the connection groups of the current request
     * and saves the last selected sort mode.
     */
    public static class SortOptionAdapter extends RecyclerView.Adapter {

        public SortModeListener sortModeListener;

        public Context context;

        /**
         * Shared SortSettings instance; resolveSortType reads the chosen mode from it and writes
         * defaults back.
         */
        public SortSettings sortSettings;

        public ConnectionSortModes sortModes;

        public SortOptionAdapter(@NonNull Context context, ConnectionGroupConfiguration configuration) {
            this.context = context;
            this.sortSettings = SortSettings.getInstance();
            this.sortModes = new ConnectionSortModes(configuration);
        }

        public TalnolorDataTypes.ConnectionSortType resolveSortType() {
            TalnolorDataTypes.ConnectionSortType sortMode = null;

            // In persistent mode the stored name is parsed. A missing or unknown name makes
            // valueOf throw; the exception is swallowed and sortMode stays null, so the default
            // below applies.
            if (sortSettings.persistent) {
                try {
                    sortMode = TalnolorDataTypes.ConnectionSortType.valueOf(sortSettings.storage.get("connectionSortMode"));
                } catch (Exception ignore) {
                }
            } else {
                sortMode = this.sortSettings.sortType;
            }

            if (sortMode != null) {
                boolean supportedSortMode = false;
                // A stored mode counts only if one of the current modes has the same type;
                // otherwise the default below applies.
                for (ConnectionSortMode connectionSortMode : sortModes.getModes()) {
                    if (connectionSortMode.getType() == sortMode) {
                        supportedSortMode = true;
                        break;
                    }
                }
                if (supportedSortMode) {
                    return sortMode;
                }
            }

            // With groups enabled, the configuration's initial sort mode is used, or
            // TIME_DEPARTURE if it has none; without groups, TIME_AUTO is used.
            ConnectionSortMode defaultMode = sortModes.groupsEnabled ?
                    sortModes.configuration.getInitialSortMode() != null ?
                            sortModes.configuration.getInitialSortMode()
                            : new ConnectionSortMode(TalnolorDataTypes.ConnectionSortType.TIME_DEPARTURE)
                    : new ConnectionSortMode(TalnolorDataTypes.ConnectionSortType.TIME_AUTO);

            sortMode = defaultMode.getType();
            // The default is kept in memory and, in persistent mode, in storage, so later calls
            // find a supported mode directly.
            sortSettings.sortType = sortMode;
            if (sortSettings.persistent) {
                sortSettings.storage.put("connectionSortMode", sortMode.name());
            }
            return sortMode;
        }

        @Override
        public int getItemCount() {
            // Zero when there are no modes and at most four, so modes after the fourth are never
            // bound.
            return Math.min(sortModes != null ? sortModes.getModes().size() : 0, 4);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SortOptionViewHolder sortViewHolder = (SortOptionViewHolder) holder;

            ConnectionSortMode sortMode = sortModes.getModes().get(position);

            // If the sort mode name from config should override the sort mode name by its id or not by default.
            Context context = this.context;
            String sortModeName;
            // The configured name is used only when server-info connection groups are enabled,
            // server info is loaded and the mode has a name. Otherwise the string resource named
            // by nameId is tried, falling back to the configured name.
            if (MainConfig.instance.getBoolean("SRVINFO_CONNECTION_GROUPS", false) && ServerInfoProvider.getInstance().serverInfo != null && sortMode.getName() != null) {
                sortModeName = sortMode.getName();
            } else {
                sortModeName = TariffTextFormatter.getStringByName(context, sortMode.getNameId(), null);
                if (sortModeName == null) {
                    sortModeName = sortMode.getName();
                }
            }

            BaseViewUtils.setText(sortViewHolder.textView, sortModeName);

            // The accessibility text wraps the display name in a sort-mode phrase string.
            sortViewHolder.textView.setContentDescription(this.context.getString(R.string.haf_conn_sortmode_accessibility, BaseViewUtils.getAccessibleText(this.context, sortModeName, true)));

            // Resolved on every bind, so each item's selected state follows the current settings;
            // a bind may also store the default.
            TalnolorDataTypes.ConnectionSortType selectedSorting = resolveSortType();
            sortViewHolder.textView.setSelected(selectedSorting == sortMode.getType());
            // A new listener per bind ties the click to this holder and mode.
            sortViewHolder.textView.setOnClickListener(new SortOptionClickListener(sortViewHolder, sortMode));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The layout's root must be a TextView, or this cast fails.
            TextView sortOptionView = (TextView) LayoutInflater.from(context).inflate(de.talnolor.android.R.layout.haf_view_togglebutton_sort_option, parent, false);
            return new SortOptionViewHolder(sortOptionView);
        }

        public class SortOptionViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public SortOptionViewHolder(View itemView) {
                super(itemView);
                // Leaves textView null for any other view; onCreateViewHolder passes only
                // TextViews.
                if (itemView instanceof TextView)
                    textView = (TextView) itemView;
            }
        }

        public interface SortModeListener {
        }
    }
}
