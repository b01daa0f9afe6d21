/*
 * References one message by its hid, together with a message source and two HCIServiceDays values,
 * cDays and vDays. All four are Gson fields with plain accessors.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIHimMatchHimMessage {
    @Expose
    private HCIServiceDays cDays;
    @Expose
    private String hid;
    @Expose
    private String msgSrc;
    @Expose
    private HCIServiceDays vDays;

    @Nullable
    public HCIServiceDays getCDays() {
        return this.cDays;
    }

    public String getHid() {
        return this.hid;
    }

    @Nullable
    public String getMsgSrc() {
        return this.msgSrc;
    }

    @Nullable
    public HCIServiceDays getVDays() {
        return this.vDays;
    }

    public void setCDays(HCIServiceDays value) {
        this.cDays = value;
    }

    public void setHid(@NonNull String value) {
        this.hid = value;
    }

    public void setMsgSrc(String value) {
        this.msgSrc = value;
    }

    public void setVDays(HCIServiceDays value) {
        this.vDays = value;
    }
}
