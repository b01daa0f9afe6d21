/*
 * Wraps a list of map setups and selects one of them by tag.
 */
package de.talnolor.data;

import de.talnolor.proguard.KeepFields;

import java.util.List;

@KeepFields
public final class MapConfigs {

    private final List<MapConfig> configs;

    public MapConfigs(List<MapConfig> configs) {
        this.configs = configs;
    }

    /**
     * Returns the first config in list order whose tags contain the given tag, or null if none
     * does. When several configs share a tag, the earlier entry wins.
     */
    public final MapConfig getConfigByTag(String tag) {
        Object obj = null;
        for (Object next : configs) {
            if (((MapConfig) next).getTags().contains(tag)) {
                obj = next;
                break;
            }
        }
        return (MapConfig) obj;
    }
}
