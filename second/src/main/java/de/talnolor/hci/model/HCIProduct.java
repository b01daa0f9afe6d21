/*
 * Holds one product record as a Gson data object, and every field carries @Expose, so it is read
 * and written when Gson is set to skip fields without that annotation. The no-argument constructor
 * seeds both lists with empty ArrayLists and sets cls to 0, matching the @DefaultValue on cls. A
 * Gson-built instance therefore keeps these values when the JSON omits those fields. Getters
 * return the stored references directly and setters replace them without copying, so callers share
 * the lists with this object.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCIProduct {

    @Expose
    @Versions({"DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
    private String addName;

    @DefaultValue("0")
    @Expose
    private Integer cls;

    @Expose
    private List<String> himIdL;

    @Expose
    private Integer icoX;

    @Expose
    private List<HCIMessage> msgL;

    @Expose
    private String name;

    @Expose
    private String nameS;

    @Expose
    private String number;

    @Expose
    private Integer oprX;

    @Expose
    private String pid;

    @Expose
    private HCIContextProduct prodCtx;

    @Expose
    private HCIProductStatus stat;

    public HCIProduct() {
        himIdL = new ArrayList<>();
        msgL = new ArrayList<>();
        cls = 0;
    }

    @Nullable
    public String getAddName() {
        return addName;
    }

    public Integer getCls() {
        return cls;
    }

    /**
     * Returns the live list, so adding to it changes this product. It is an empty list until
     * setHimIdL replaces it, and becomes null only if a caller passes null.
     */
    public List<String> getHimIdL() {
        return himIdL;
    }

    @Nullable
    public Integer getIcoX() {
        return icoX;
    }

    public List<HCIMessage> getMsgL() {
        return msgL;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public String getNameS() {
        return nameS;
    }

    @Nullable
    public String getNumber() {
        return number;
    }

    @Nullable
    public Integer getOprX() {
        return oprX;
    }

    @Nullable
    public String getPid() {
        return pid;
    }

    @Nullable
    public HCIContextProduct getProdCtx() {
        return prodCtx;
    }

    @Nullable
    public HCIProductStatus getStat() {
        return stat;
    }

    public void setAddName(String addName) {
        this.addName = addName;
    }

    public void setCls(Integer cls) {
        this.cls = cls;
    }

    public void setHimIdL(List<String> himIdL) {
        this.himIdL = himIdL;
    }

    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    public void setMsgL(List<HCIMessage> msgL) {
        this.msgL = msgL;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setNameS(String nameS) {
        this.nameS = nameS;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOprX(Integer oprX) {
        this.oprX = oprX;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProdCtx(HCIContextProduct prodCtx) {
        this.prodCtx = prodCtx;
    }

    public void setStat(HCIProductStatus stat) {
        this.stat = stat;
    }

}
