package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import g.a.y.c0.DefaultValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of the HCI endpoint: an error of the whole call (err, errTxt) and one result frame per
 * service request frame, in the same order.
 */
public class HCIResult {

    @DefaultValue("OK")
    @Expose
    private HCICoreError err = HCICoreError.OK;

    @Expose
    private String errTxt;

    @Expose
    private HCIVersion ver;

    @Expose
    private String lang;

    @Expose
    private List<HCIServiceResultFrame> svcResL = new ArrayList<>();

    public HCICoreError getErr() {
        return err;
    }

    public String getErrTxt() {
        return errTxt;
    }

    public HCIVersion getVer() {
        return ver;
    }

    public String getLang() {
        return lang;
    }

    public List<HCIServiceResultFrame> getSvcResL() {
        return svcResL;
    }

    public void setErr(HCICoreError err) {
        this.err = err;
    }

    public void setErrTxt(String errTxt) {
        this.errTxt = errTxt;
    }

    public void setVer(HCIVersion ver) {
        this.ver = ver;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setSvcResL(List<HCIServiceResultFrame> svcResL) {
        this.svcResL = svcResL;
    }
}
