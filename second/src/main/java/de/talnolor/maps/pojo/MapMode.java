/*
 * Describes one map mode: tile and retina url lists, hosts, three system-mode flags, a notice
 * given as a key or as text, offline support, a bounding box and a maximum one, an alpha value,
 * and id and names. The zoom setters write minZoomlevel and maxZoomlevel, which this class
 * inherits from Zoomable. equals and hashCode use java.util.Objects over the superclass and all
 * fifteen own fields, so nested OfflineSupport and BoundingBox values compare by their own equals.
 */
package de.talnolor.maps.pojo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MapMode extends Zoomable {
    private List<String> urls = new ArrayList<>();
    private List<String> retinaUrls = new ArrayList<>();
    private String hosts;
    private Boolean systemModeMap;
    private Boolean systemModeSatellite;
    private Boolean systemModeList;
    private String noticeKey;
    private String notice;
    private OfflineSupport offlineSupport;
    private BoundingBox boundingBox;
    private BoundingBox boundingBoxMax;
    private Integer alpha;

    private String id;
    private String nameKey;
    private String name;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        MapMode that = (MapMode) o;
        // Objects.equals is null-safe: two nulls match, and a null against a value doesn't.
        return Objects.equals(id, that.id) &&
                Objects.equals(nameKey, that.nameKey) &&
                Objects.equals(name, that.name) &&
                Objects.equals(urls, that.urls) &&
                Objects.equals(retinaUrls, that.retinaUrls) &&
                Objects.equals(hosts, that.hosts) &&
                Objects.equals(systemModeMap, that.systemModeMap) &&
                Objects.equals(systemModeSatellite, that.systemModeSatellite) &&
                Objects.equals(systemModeList, that.systemModeList) &&
                Objects.equals(noticeKey, that.noticeKey) &&
                Objects.equals(notice, that.notice) &&
                Objects.equals(offlineSupport, that.offlineSupport) &&
                Objects.equals(boundingBox, that.boundingBox) &&
                Objects.equals(boundingBoxMax, that.boundingBoxMax) &&
                Objects.equals(alpha, that.alpha);
    }

    public Integer getAlpha() {
        return alpha;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    public BoundingBox getBoundingBoxMax() {
        return boundingBoxMax;
    }

    public String getHosts() {
        return hosts;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameKey() {
        return nameKey;
    }

    public String getNotice() {
        return notice;
    }

    public String getNoticeKey() {
        return noticeKey;
    }

    public OfflineSupport getOfflineSupport() {
        return offlineSupport;
    }

    public List<String> getRetinaUrls() {
        return retinaUrls;
    }

    /**
     * The system-mode getters return the raw Boolean, so an unset flag comes back as null, and
     * unboxing it into a boolean throws NullPointerException.
     */
    public Boolean getSystemModeList() {
        return systemModeList;
    }

    public Boolean getSystemModeMap() {
        return systemModeMap;
    }

    public Boolean getSystemModeSatellite() {
        return systemModeSatellite;
    }

    public List<String> getUrls() {
        return urls;
    }

    @Override
    public int hashCode() {
        // Objects.hash hashes super.hashCode and the fifteen fields as one array; keep this list
        // in step with equals.
        return Objects.hash(super.hashCode(), id, nameKey, name, urls, retinaUrls, hosts, systemModeMap, systemModeSatellite, systemModeList, noticeKey, notice, offlineSupport, boundingBox, boundingBoxMax, alpha);
    }

    public void setAlpha(Integer alpha) {
        this.alpha = alpha;
    }

    public void setBoundingBox(BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    public void setBoundingBoxMax(BoundingBox boundingBoxMax) {
        this.boundingBoxMax = boundingBoxMax;
    }

    public void setHosts(String hosts) {
        this.hosts = hosts;
    }

    /**
     * maxZoomlevel isn't declared here but comes from Zoomable; null is accepted since the type is
     * Integer.
     */
    public void setMaxZoomlevel(Integer maxZoomlevel) {
        this.maxZoomlevel = maxZoomlevel;
    }

    public void setMinZoomlevel(Integer minZoomlevel) {
        this.minZoomlevel = minZoomlevel;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public void setNotice(String notice) {
        // Setting literal text clears the key, so after setNotice("Closed") getNoticeKey() returns
        // null and getNotice() returns "Closed".
        this.notice = notice;
        this.noticeKey = null;
    }

    /**
     * Stored by reference without a null check, so passing null makes getRetinaUrls return null.
     */
    public void setRetinaUrls(List<String> retinaUrls) {
        this.retinaUrls = retinaUrls;
    }

    public void setUrls(@NonNull List<String> urls) {
        this.urls = urls;
    }
}
