package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import common.data.json.annotation.DefaultValue;
import common.data.json.annotation.Field;
import common.data.json.annotation.Versions;

/**
 * Data holder mapped from JSON. shp and sty default to U by both annotation and initializer, so
 * their getters are non-null by default. The other getters return null for absent fields.
 */
public class HCIIcon {

    @Field
    private HCIColor bg;

    @Field
    private HCIColor brd;

    @Field
    private HCIColor fg;

    @Field
    private String res;

    @DefaultValue("U")
    @Field
    private HCIShapeType shp = HCIShapeType.U;

    /**
     * Mapped only for the HVV.1 version. Otherwise it stays null.
     */
    @Field
    @Versions("HVV.1")
    private String shpRes;

    @DefaultValue("U")
    @Field
    private HCIStyleType sty = HCIStyleType.U;

    @Field
    private String txt;

    @Field
    private String txtS;

    @Nullable
    public HCIColor getBg() {
        return bg;
    }

    @Nullable
    public HCIColor getBrd() {
        return brd;
    }

    @Nullable
    public HCIColor getFg() {
        return fg;
    }

    @Nullable
    public String getRes() {
        return res;
    }

    public HCIShapeType getShp() {
        return shp;
    }

    @Nullable
    public String getShpRes() {
        return shpRes;
    }

    public HCIStyleType getSty() {
        return sty;
    }

    @Nullable
    public String getTxt() {
        return txt;
    }

    @Nullable
    public String getTxtS() {
        return txtS;
    }

    public void setBg(HCIColor bg) {
        this.bg = bg;
    }

    public void setBrd(HCIColor brd) {
        this.brd = brd;
    }

    public void setFg(HCIColor fg) {
        this.fg = fg;
    }

    public void setRes(String res) {
        this.res = res;
    }

    /**
     * Accepts null, which would replace the U default and make getShp return null.
     */
    public void setShp(HCIShapeType shp) {
        this.shp = shp;
    }

    public void setShpRes(String shpRes) {
        this.shpRes = shpRes;
    }

    public void setSty(HCIStyleType sty) {
        this.sty = sty;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setTxtS(String txtS) {
        this.txtS = txtS;
    }
}
