/*
 * Holds one icon description: three HCIColor fields (bg, brd, fg), the strings res and shpRes, a
 * shape enum and a style enum, and two text strings. All fields are Gson-exposed with plain
 * getters and setters, and no combination of values is checked.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

public class HCIIcon {

    @Expose
    private HCIColor bg;

    @Expose
    private HCIColor brd;

    @Expose
    private HCIColor fg;

    @Expose
    private String res;

    @DefaultValue("U")
    @Expose
    private HCIShapeType shp = HCIShapeType.U;

    @Expose
    @Versions("HVV.1")
    private String shpRes;

    @DefaultValue("U")
    @Expose
    private HCIStyleType sty = HCIStyleType.U;

    @Expose
    private String txt;

    @Expose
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
