/*
 * Request body naming a location by lid and a user by uId, with a checkIn flag, an optional date
 * and an optional position uPos. checkIn, lid and uId have NonNull setter parameters yet start
 * null, so their getters, which carry no Nullable mark, return null until those setters run.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIServiceRequest_CheckInLocationStore extends HCIServiceRequest {
    @Expose
    private Boolean checkIn;
    @Expose
    private String date;
    @Expose
    private String lid;
    @Expose
    private String uId;
    @Expose
    private HCICoord uPos;

    public Boolean getCheckIn() {
        return this.checkIn;
    }

    @Nullable
    public String getDate() {
        return this.date;
    }

    public String getLid() {
        return this.lid;
    }

    public String getUId() {
        return this.uId;
    }

    @Nullable
    public HCICoord getUPos() {
        return this.uPos;
    }

    public void setCheckIn(@NonNull Boolean checkIn) {
        this.checkIn = checkIn;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLid(@NonNull String lid) {
        this.lid = lid;
    }

    public void setUId(@NonNull String uId) {
        this.uId = uId;
    }

    public void setUPos(HCICoord uPos) {
        this.uPos = uPos;
    }
}
