/*
 * Holds the settings for one connection group: its id, name, icon, selection bit mask, scroll and
 * auto-show flags, optional sort modes and optional request ids. Values are set only through the
 * setters. Getters return them unchanged, except that a missing sort-mode list comes back empty
 * and the name key is derived from the id.
 */
package de.talnolor.data.request.connection.groups;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class ConnectionGroupConfiguration {

    private String id;
    private String name;
    private String icon;
    /**
     * Bit mask that links the group to selection groups; it is 0 until set.
     * ConnectionGroupConfigurations.setupDefaultSelectionGroups sets it to 1 << index, so the
     * third group gets 4.
     */
    private int selectionMask;
    private boolean scrollable;
    private boolean autoShow;

    @Nullable
    private List<ConnectionSortMode> availableSortModes;
    @Nullable
    private ConnectionSortMode initialSortMode;
    @Nullable
    private List<String> requestIds;

    @NonNull
    public List<ConnectionSortMode> getAvailableSortModes() {
        // A null list becomes an immutable empty list, so callers never get null but cannot add to
        // this fallback.
        return availableSortModes != null ? availableSortModes : Collections.emptyList();
    }

    public void setAvailableSortModes(@NonNull List<ConnectionSortMode> sortModes) {
        availableSortModes = sortModes;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Optional Sort order the group should have on load
     */
    @Nullable
    public ConnectionSortMode getInitialSortMode() {
        return initialSortMode;
    }

    public void setInitialSortMode(@Nullable ConnectionSortMode sortMode) {
        initialSortMode = sortMode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameId() {
        // Key derived from the id, for example id "bus" gives "haf_group_bus"; a null id gives
        // "haf_group_null".
        return "haf_group_" + id;
    }

    @Nullable
    public List<String> getRequestIds() {
        return this.requestIds;
    }

    public void setRequestIds(@Nullable List<String> ids) {
        this.requestIds = ids;
    }

    public int getSelectionMask() {
        return selectionMask;
    }

    public void setSelectionMask(int selectionMask) {
        this.selectionMask = selectionMask;
    }


    public boolean isScrollable() {
        return scrollable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public boolean isAutoShow() {
        return autoShow;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }


}
