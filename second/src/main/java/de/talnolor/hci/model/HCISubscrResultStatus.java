/*
 * Holds a result code together with an external error and an optional internal error string, all
 * exposed to Gson.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCISubscrResultStatus {

    @DefaultValue("UNDEF")
    @Expose
    private HCISubscrError externalError = HCISubscrError.UNDEF;

    @Expose
    private String internalError;

    @Expose
    private HCISubscrResultCode resultCode;

    /**
     * get externalError
     *
     * @return property value
     */
    public HCISubscrError getExternalError() {
        return externalError;
    }

    /**
     * get internalError
     *
     * @return property value
     */
    @Nullable
    public String getInternalError() {
        return internalError;
    }

    /**
     * get resultCode
     *
     * @return property value
     */
    public HCISubscrResultCode getResultCode() {
        return resultCode;
    }

    public void setExternalError(HCISubscrError value) {
        this.externalError = value;
    }

    public void setInternalError(String value) {
        this.internalError = value;
    }

    public void setResultCode(@NonNull HCISubscrResultCode value) {
        this.resultCode = value;
    }

}
