package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

/**
 * The result of a booking request. Per the field comments, either a BOG tree or an error is
 * expected.
 */
public class HCIBookingResult {

    /**
     * tree of groups and references
     * 
     */
    @Expose
    private HCIBookingObjGroup BOG;

    /**
     * either BOG information or error must be present
     * 
     */
    @Expose
    private HCIFareCommon common;

    /**
     * error code
     * 
     */
    @DefaultValue("0")
    @Expose
    private Integer errCode = 0;

    /**
     * error message
     * 
     */
    @Expose
    private String errMsg;

    /**
     * format version
     * 
     */
    @Expose
    private String FV;

    /**
     * tree of groups and references
     * 
     */
    @Nullable
    public HCIBookingObjGroup getBOG() {
        // Null when the response carried only an error, so callers should check errCode before
        // walking the tree.
        return BOG;
    }

    /**
     * either BOG information or error must be present
     * 
     */
    @Nullable
    public HCIFareCommon getCommon() {
        return common;
    }

    /**
     * error code
     * 
     */
    public Integer getErrCode() {
        return errCode;
    }

    /**
     * error message
     * 
     */
    @Nullable
    public String getErrMsg() {
        return errMsg;
    }

    /**
     * format version
     * 
     */
    @Nullable
    public String getFV() {
        return FV;
    }

    /**
     * tree of groups and references
     * 
     */
    public void setBOG(HCIBookingObjGroup BOG) {
        this.BOG = BOG;
    }

    /**
     * either BOG information or error must be present
     * 
     */
    public void setCommon(HCIFareCommon common) {
        this.common = common;
    }

    /**
     * error code
     * 
     */
    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    /**
     * error message
     * 
     */
    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * format version
     * 
     */
    public void setFV(String FV) {
        this.FV = FV;
    }

}
