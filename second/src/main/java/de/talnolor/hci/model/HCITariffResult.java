/*
 * Carries one tariff answer decoded from JSON by Gson: optional booking data, external content, a
 * list of fare sets, a shop context, and a status code with its text. Gson writes the @Expose
 * fields directly, and callers read them through the getters. Every getter except getFareSetL is
 * @Nullable, because those fields have no initializer and stay null when the JSON lacks their key.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.Versions;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCITariffResult {

    /**
     * additional data
     */
    @Expose
    private String addData;
    @Expose
    private HCIBookingResult bkgData;
    @Expose
    private String clickout;
    @Versions({"POSTAUTO.6", "POSTAUTO.8", "NT.3"})
    @Expose
    private HCIExternalContent extCont;
    @Expose
    private List<HCITariffFareSet> fareSetL = new ArrayList<>();
    /**
     * shop context
     */
    @Expose
    private String shpCtx;
    @Expose
    private HCITariffStatusCode statusCode;
    @Expose
    private String statusText;

    @Nullable
    public String getAddData() {
        return addData;
    }

    @Nullable
    public HCIBookingResult getBkgData() {
        return bkgData;
    }

    @Nullable
    public String getClickout() {
        return clickout;
    }

    @Nullable
    public HCIExternalContent getExtCont() {
        return extCont;
    }

    public List<HCITariffFareSet> getFareSetL() {
        return fareSetL;
    }

    @Nullable
    public String getShpCtx() {
        return shpCtx;
    }

    @Nullable
    public HCITariffStatusCode getStatusCode() {
        return statusCode;
    }

    @Nullable
    public String getStatusText() {
        return statusText;
    }

    public void setAddData(String addData) {
        this.addData = addData;
    }

    public void setBkgData(HCIBookingResult bkgData) {
        this.bkgData = bkgData;
    }

    public void setClickout(String clickout) {
        this.clickout = clickout;
    }

    public void setExtCont(HCIExternalContent extCont) {
        this.extCont = extCont;
    }

    public void setFareSetL(List<HCITariffFareSet> fareSetL) {
        this.fareSetL = fareSetL;
    }

    public void setShpCtx(String shpCtx) {
        this.shpCtx = shpCtx;
    }

    public void setStatusCode(HCITariffStatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

}
