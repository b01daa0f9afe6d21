package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * Per-call options of a request frame: the realtime mode and the encoding of polylines.
 */
public class HCIRequestConfig {

    @Expose
    private HCIRTMode rtMode;

    @Expose
    private HCIPolylineEncoding polyEnc;

    public HCIRTMode getRtMode() {
        return rtMode;
    }

    public HCIPolylineEncoding getPolyEnc() {
        return polyEnc;
    }

    public void setRtMode(HCIRTMode rtMode) {
        this.rtMode = rtMode;
    }

    public void setPolyEnc(HCIPolylineEncoding polyEnc) {
        this.polyEnc = polyEnc;
    }
}
