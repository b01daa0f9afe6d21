/*
 * Holds map configuration as three maps (config name lists, map modes and overlays) behind
 * getters, plus two map-mode string constants; with no setters or constructor arguments, the
 * getters return null until the fields are filled some other way.
 */
package de.talnolor.maps.data;

import de.talnolor.proguard.KeepFields;

import java.util.List;
import java.util.Map;

/**
 * Mapping class.
 */
@KeepFields
public final class MapHciMapping {

    /**
     * Supported map modes.
     */
    public static final String NATIVE_MAP = "NATIVE";
    public static final String NATIVE_SATELLITE = "NATIVE_SATELLITE";
    /**
     * Companion has a private constructor and no members, so this shared instance is its only one.
     */
    public static final Companion Companion = new Companion();

    private Map<String, List<String>> configNames;
    private Map<String, String> mapModes;
    private Map<String, String> overlays;

    public final Map<String, List<String>> getConfigNames() {
        return configNames;
    }

    public final Map<String, String> getMapModes() {
        return mapModes;
    }

    public final Map<String, String> getOverlays() {
        return overlays;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
