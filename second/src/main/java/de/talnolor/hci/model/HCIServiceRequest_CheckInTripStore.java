/*
 * Request body holding a checkIn flag, a reconCtx string, a user id uId and an optional position
 * uPos. checkIn, reconCtx and uId are set through setters whose arguments are marked NonNull, but
 * all three start null. Only getUPos is marked Nullable.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIServiceRequest_CheckInTripStore extends HCIServiceRequest {
    @Expose
    private Boolean checkIn;
    @Expose
    private String reconCtx;
    @Expose
    private String uId;
    @Expose
    private HCICoord uPos;

    public Boolean getCheckIn() {
        return this.checkIn;
    }

    public String getReconCtx() {
        return this.reconCtx;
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

    public void setReconCtx(@NonNull String reconCtx) {
        this.reconCtx = reconCtx;
    }

    public void setUId(@NonNull String uId) {
        this.uId = uId;
    }

    public void setUPos(HCICoord uPos) {
        this.uPos = uPos;
    }
}
