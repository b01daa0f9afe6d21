/*
 * Immutable description of one map layer, fixed through the constructor and read through getters.
 * It holds an id, a url and hosts, a label and notice, display flags, an opacity, zoom limits and
 * two bounding boxes. MapConfig finds layers by comparing against getId.
 */
package de.talnolor.data;

import de.talnolor.proguard.KeepFields;

@KeepFields
public final class MapLayer {

    /**
     * Uses Integer rather than int, so alpha and the zoom limits below can hold null.
     */
    private final Integer alpha;
    private final boolean selectable;
    private final boolean showInitially;
    private final GeoRect initialBoundingBox;
    private final GeoRect maxBoundingBox;
    private final String id;
    private final String url;
    private final String hosts;
    private final String label;
    private final String iconKey;
    private final String notice;
    private final Integer minZoomLevel;
    private final Integer maxZoomLevel;

    /**
     * Arguments are positional and in a different order from the fields. showInitially comes
     * before selectable, minZoomLevel before maxZoomLevel, and initialBoundingBox before
     * maxBoundingBox. Swapping either value in any of these same-typed pairs still compiles.
     */
    public MapLayer(String id, String url, String hosts, String label, String iconKey, String notice,
                    boolean showInitially, boolean selectable, Integer alpha, Integer minZoomLevel, Integer maxZoomLevel,
                    GeoRect initialBoundingBox, GeoRect maxBoundingBox) {
        this.id = id;
        this.url = url;
        this.hosts = hosts;
        this.label = label;
        this.iconKey = iconKey;
        this.notice = notice;
        this.showInitially = showInitially;
        this.selectable = selectable;
        this.alpha = alpha;
        this.minZoomLevel = minZoomLevel;
        this.maxZoomLevel = maxZoomLevel;
        this.initialBoundingBox = initialBoundingBox;
        this.maxBoundingBox = maxBoundingBox;
    }

    public final Integer getAlpha() {
        return alpha;
    }

    public final String getHosts() {
        return hosts;
    }

    public final String getId() {
        return id;
    }

    public final GeoRect getInitialBoundingBox() {
        return initialBoundingBox;
    }

    public final String getLabel() {
        return label;
    }

    public final GeoRect getMaxBoundingBox() {
        return maxBoundingBox;
    }

    public final Integer getMaxZoomLevel() {
        return maxZoomLevel;
    }

    public final Integer getMinZoomLevel() {
        return minZoomLevel;
    }

    public final String getNotice() {
        return notice;
    }

    public final boolean isShowInitially() {
        return showInitially;
    }

    public final String getUrl() {
        return url;
    }
}
