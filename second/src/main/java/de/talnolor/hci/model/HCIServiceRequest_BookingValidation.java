/*
 * Request body that wraps an HCIBookingResult in obj together with optional date, path and time
 * strings, all null until set, with all four getters marked Nullable. The three strings also carry
 * a Versions annotation with the same argument, while obj carries only Expose.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

public class HCIServiceRequest_BookingValidation extends HCIServiceRequest {
    @Versions("EOS.1")
    @Expose
    private String date;
    @Expose
    private HCIBookingResult obj;
    @Versions("EOS.1")
    @Expose
    private String path;
    @Versions("EOS.1")
    @Expose
    private String time;

    @Nullable
    public String getDate() {
        return this.date;
    }

    @Nullable
    public HCIBookingResult getObj() {
        return this.obj;
    }

    @Nullable
    public String getPath() {
        return this.path;
    }

    @Nullable
    public String getTime() {
        return this.time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setObj(HCIBookingResult obj) {
        this.obj = obj;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
