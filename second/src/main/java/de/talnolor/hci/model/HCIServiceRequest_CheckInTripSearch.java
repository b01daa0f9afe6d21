/*
 * Request parameters holding a checkIn flag, date, time, period and user id. Only period has an
 * initial value, -1. checkIn starts null here, unlike the TRUE default in CheckInJourneySearch and
 * CheckInLocationSearch, and setCheckIn marks its argument NonNull, so the flag stays unset until
 * it is given.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIServiceRequest_CheckInTripSearch extends HCIServiceRequest {
    @Expose
    private Boolean checkIn;
    @Expose
    private String date;
    @DefaultValue("-1")
    @Expose
    private Integer period = -1;
    @Expose
    private String time;
    @Expose
    private String uId;

    public Boolean getCheckIn() {
        return this.checkIn;
    }

    @Nullable
    public String getDate() {
        return this.date;
    }

    public Integer getPeriod() {
        return this.period;
    }

    @Nullable
    public String getTime() {
        return this.time;
    }

    @Nullable
    public String getUId() {
        return this.uId;
    }

    public void setCheckIn(@NonNull Boolean checkIn) {
        this.checkIn = checkIn;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }
}
