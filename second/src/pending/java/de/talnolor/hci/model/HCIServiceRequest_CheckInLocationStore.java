package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.Included;

/**
 * Parameters for CheckInLocationStore; checkIn, lid and uId are required, while date and uPos are
 * optional.
 */
public class HCIServiceRequest_CheckInLocationStore extends HCIServiceRequest {
    @Included
    private Boolean checkIn;
    @Included
    private String date;
    @Included
    private String lid;
    @Included
    private String uId;
    @Included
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
