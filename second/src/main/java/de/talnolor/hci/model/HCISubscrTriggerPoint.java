/*
 * Carries an HCILocation, an Integer and a time string as a Gson-mapped value; the setters'
 * @NonNull is only an annotation, so nothing here rejects null, and a key missing from the JSON
 * leaves its field null.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class HCISubscrTriggerPoint {

    @Expose
    private HCILocation loc;
    @Expose
    private Integer proc;
    @Expose
    private String time;

    public HCILocation getLoc() {
        return loc;
    }

    public Integer getProc() {
        return proc;
    }

    public String getTime() {
        return time;
    }

    public void setLoc(@NonNull HCILocation value) {
        this.loc = value;
    }

    public void setProc(@NonNull Integer value) {
        this.proc = value;
    }

    public void setTime(@NonNull String value) {
        this.time = value;
    }
}
