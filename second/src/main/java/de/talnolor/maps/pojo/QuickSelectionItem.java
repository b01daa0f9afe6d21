package de.talnolor.maps.pojo;

/**
 * One entry of a quick selection group: a location layer of the map, or a setting of the map
 * (e.g. "VIEW_MODE", "TRAFFIC"), and whether the quick selection switches it.
 */
public class QuickSelectionItem {

    /** A setting of the map by its id. */
    public static class SettingRef {
        private String id;

        public String getId() {
            return id;
        }
    }

    private LocationLayer layerRef;
    private SettingRef settingsRef;
    private Boolean quickSelectionEnabled;

    public LocationLayer getLayerRef() {
        return layerRef;
    }

    public SettingRef getSettingsRef() {
        return settingsRef;
    }

    public Boolean getQuickSelectionEnabled() {
        return quickSelectionEnabled;
    }
}
