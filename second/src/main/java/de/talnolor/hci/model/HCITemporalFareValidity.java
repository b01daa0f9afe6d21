/*
 * Holds a fare's time validity as Gson-filled fields: the strings BD, BT, ED, ET, RD and VC, the
 * string list TD, and the Integer VD. The plain strings start null behind @Nullable getters. TD
 * starts as an empty list and VD at -1, matching its @DefaultValue, so those two getters return a
 * value when the JSON omits the key.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCITemporalFareValidity {

    @Expose
    private String BD;
    @Expose
    private String BT;
    @Expose
    private String ED;
    @Expose
    private String ET;
    @Expose
    private String RD;
    /**
     * getTD returns this same list object, so a caller adding to it changes this instance; setTD
     * replaces the reference, null included.
     */
    @Expose
    private List<String> TD = new ArrayList<String>();
    @Expose
    @DefaultValue("-1")
    private Integer VD = -1;
    @Expose
    private String VC;

    @Nullable
    public String getBD() {
        return BD;
    }

    @Nullable
    public String getBT() {
        return BT;
    }

    @Nullable
    public String getED() {
        return ED;
    }

    @Nullable
    public String getET() {
        return ET;
    }

    @Nullable
    public String getRD() {
        return RD;
    }

    public List<String> getTD() {
        return TD;
    }

    @Nullable
    public String getVC() {
        return VC;
    }

    public Integer getVD() {
        return VD;
    }

    public void setBD(String value) {
        this.BD = value;
    }

    public void setBT(String value) {
        this.BT = value;
    }

    public void setED(String value) {
        this.ED = value;
    }

    public void setET(String value) {
        this.ET = value;
    }

    public void setRD(String value) {
        this.RD = value;
    }

    public void setTD(List<String> value) {
        this.TD = value;
    }

    public void setVC(String value) {
        this.VC = value;
    }

    public void setVD(Integer value) {
        this.VD = value;
    }

}
