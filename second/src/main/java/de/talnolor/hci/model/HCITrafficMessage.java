/*
 * Holds one traffic message as a Gson-filled bean: name, description and external id texts, an
 * avoided flag, the Integers icoX, locX and tmid, a polyline group, a list of message tags, and a
 * message type. tagL starts as an empty list and type starts at U, matching its @DefaultValue, so
 * those getters return a value for JSON without the keys. All other fields start null.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import g.a.y.c0.Versions;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCITrafficMessage {

    /**
     * A boxed Boolean with no initializer, so it is null when absent; unboxing it in a condition
     * such as if (msg.getAvoided()) throws NullPointerException unless it is null-checked first.
     */
    @Expose
    private Boolean avoided;
    @Expose
    private String desc;
    @Expose
    private String extId;
    @Expose
    private Integer icoX;
    @Versions({"VAO.5", "VAO.6", "VAO.7"})
    @Expose
    private Integer locX;
    @Expose
    private String name;
    @Expose
    private HCIPolylineGroup polyG;
    @Versions({"VAO.5", "VAO.6", "VAO.7"})
    @Expose
    private List<HCIMessageTagType> tagL = new ArrayList<HCIMessageTagType>();
    @Expose
    private Integer tmid;
    /**
     * Gson overwrites U only when the JSON carries a type key, so a message without one reads as
     * U.
     */
    @DefaultValue("U")
    @Expose
    private HCITrafficMessageType type = HCITrafficMessageType.U;

    public Boolean getAvoided() {
        return avoided;
    }

    @Nullable
    public String getDesc() {
        return desc;
    }

    @Nullable
    public String getExtId() {
        return extId;
    }

    @Nullable
    public Integer getIcoX() {
        return icoX;
    }

    public Integer getLocX() {
        return locX;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public HCIPolylineGroup getPolyG() {
        return polyG;
    }

    public List<HCIMessageTagType> getTagL() {
        return tagL;
    }

    public Integer getTmid() {
        return tmid;
    }

    public HCITrafficMessageType getType() {
        return type;
    }

    public void setAvoided(@NonNull Boolean value) {
        this.avoided = value;
    }

    public void setDesc(String value) {
        this.desc = value;
    }

    public void setExtId(String value) {
        this.extId = value;
    }

    public void setIcoX(Integer value) {
        this.icoX = value;
    }

    public void setLocX(@NonNull Integer value) {
        this.locX = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setPolyG(HCIPolylineGroup value) {
        this.polyG = value;
    }

    public void setTagL(List<HCIMessageTagType> value) {
        this.tagL = value;
    }

    public void setTmid(@NonNull Integer value) {
        this.tmid = value;
    }

    public void setType(HCITrafficMessageType value) {
        this.type = value;
    }

}
