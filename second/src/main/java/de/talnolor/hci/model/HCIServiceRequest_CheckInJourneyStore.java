/*
 * Request body naming one journey by jid and one user by uId, with a checkIn flag, an optional
 * date, an optional position uPos and two location indices. checkIn, jid and uId have NonNull
 * setter parameters but start null, so each needs an explicit setter call before its getter
 * returns a value.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIServiceRequest_CheckInJourneyStore extends HCIServiceRequest {
    /**
     * aLocIdx and dLocIdx both start at -1, the value given by their DefaultValue strings, and
     * keep it until setALocIdx or setDLocIdx replaces it. As boxed Integers they also accept null.
     */
    @DefaultValue("-1")
    @Expose
    private Integer aLocIdx = -1;
    @Expose
    private Boolean checkIn;
    @DefaultValue("-1")
    @Expose
    private Integer dLocIdx = -1;
    @Expose
    private String date;
    @Expose
    private String jid;
    @Expose
    private String uId;
    @Expose
    private HCICoord uPos;

    public Integer getALocIdx() {
        return this.aLocIdx;
    }

    public Boolean getCheckIn() {
        return this.checkIn;
    }

    public Integer getDLocIdx() {
        return this.dLocIdx;
    }

    @Nullable
    public String getDate() {
        return this.date;
    }

    public String getJid() {
        return this.jid;
    }

    public String getUId() {
        return this.uId;
    }

    @Nullable
    public HCICoord getUPos() {
        return this.uPos;
    }

    public void setALocIdx(Integer aLocIdx) {
        this.aLocIdx = aLocIdx;
    }

    public void setCheckIn(@NonNull Boolean checkIn) {
        this.checkIn = checkIn;
    }

    public void setDLocIdx(Integer dLocIdx) {
        this.dLocIdx = dLocIdx;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setJid(@NonNull String jid) {
        this.jid = jid;
    }

    public void setUId(@NonNull String uId) {
        this.uId = uId;
    }

    public void setUPos(HCICoord uPos) {
        this.uPos = uPos;
    }
}
