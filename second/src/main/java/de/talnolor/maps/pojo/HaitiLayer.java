/*
 * Describes one map layer: tile URLs, hosts, a notice, an alpha value, an online-only flag and two
 * BoundingBox areas, on top of the zoom range kept by Zoomable. Values are filled through setters
 * and read through getters. equals and hashCode first defer to Zoomable and then cover all nine
 * fields here, so two layers match only when both the inherited part and every field match.
 */
package de.talnolor.maps.pojo;

import java.util.Objects;

public class HaitiLayer extends Zoomable {

    private String url;
    private String retinaUrl;
    /**
     * id and onlyOnline have no setter in this class, and a new instance holds null in both.
     */
    private String id;
    private String hosts;
    private Boolean onlyOnline;

    /**
     * Compared through BoundingBox.equals, so all four coordinates and the box id take part in
     * layer equality.
     */
    private BoundingBox boundingBox;

    private BoundingBox boundingBoxMax;

    private String notice;

    private Integer alpha;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals runs first, so a difference in the inherited data ends the check before any
        // field here is looked at.
        if (!super.equals(o)) return false;
        HaitiLayer haitiLayer = (HaitiLayer) o;
        return Objects.equals(url, haitiLayer.url) &&
                Objects.equals(retinaUrl, haitiLayer.retinaUrl) &&
                Objects.equals(id, haitiLayer.id) &&
                Objects.equals(hosts, haitiLayer.hosts) &&
                Objects.equals(onlyOnline, haitiLayer.onlyOnline) &&
                Objects.equals(boundingBox, haitiLayer.boundingBox) &&
                Objects.equals(boundingBoxMax, haitiLayer.boundingBoxMax) &&
                Objects.equals(notice, haitiLayer.notice) &&
                Objects.equals(alpha, haitiLayer.alpha);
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

    public String getNotice() {
        return notice;
    }

    public String getRetinaUrl() {
        return retinaUrl;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        // super.hashCode is folded in as the first value, which keeps hashing consistent with
        // equals, since equals also includes the parent.
        return Objects.hash(super.hashCode(), url, retinaUrl, id, hosts, onlyOnline, boundingBox, boundingBoxMax, notice,
                alpha);
    }

    /**
     * Returns the wrapper as stored. It can be null, and unboxing it to boolean in a caller would
     * then throw NullPointerException.
     */
    public Boolean isOnlyOnline() {
        return onlyOnline;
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
     * Writes the inherited zoom fields directly, so Zoomable must keep them visible to this class.
     */
    public void setMaxZoomlevel(Integer maxZoomlevel) {
        this.maxZoomlevel = maxZoomlevel;
    }

    public void setMinZoomlevel(Integer minZoomlevel) {
        this.minZoomlevel = minZoomlevel;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setRetinaUrl(String retinaUrl) {
        this.retinaUrl = retinaUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
