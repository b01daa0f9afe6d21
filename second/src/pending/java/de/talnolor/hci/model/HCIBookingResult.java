package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import common.serialization.json.annotations.DefaultValue;
import common.serialization.json.annotations.SerializedField;

/**
 * The result of a booking request. Per the field comments, either a BOG tree or an error is
 * expected.
 */
public class HCIBookingResult {

    /**
     * tree of groups and references
     * 
     */
    @SerializedField
    private HCIBookingObjGroup BOG;

    /**
     * either BOG information or error must be present
     * 
     */
    @SerializedField
    private HCIFareCommon common;

    /**
     * error code
     * 
     */
    @DefaultValue("0")
    @SerializedField
    private Integer errCode = 0;

    /**
     * error message
     * 
     */
    @SerializedField
    private String errMsg;

    /**
     * format version
     * 
     */
    @SerializedField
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
