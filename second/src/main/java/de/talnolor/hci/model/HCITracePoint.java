/*
 * Holds one trace point as a Gson-filled bean: a coordinate, the date strings dateDB and dateDE,
 * the time strings timeDB and timeDE, and the Integers dev, ori and sp, which start at -1 to match
 * their @DefaultValue strings. The coordinate, date and time setters carry @NonNull, but that
 * annotation only drives lint warnings. Those fields still start null, and their getters are not
 * annotated, so a point decoded without them returns null there.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCITracePoint {

    @Expose
    private HCICoord crd;
    @Expose
    private String dateDB;
    @Expose
    private String dateDE;
    /**
     * A missing dev, ori or sp reads as -1, not null, so callers should treat -1 as absent before
     * using the number.
     */
    @DefaultValue("-1")
    @Expose
    private Integer dev = -1;
    @DefaultValue("-1")
    @Expose
    private Integer ori = -1;
    @DefaultValue("-1")
    @Expose
    private Integer sp = -1;
    @Expose
    private String timeDB;
    @Expose
    private String timeDE;

    public HCICoord getCrd() {
        return crd;
    }

    public String getDateDB() {
        return dateDB;
    }

    public String getDateDE() {
        return dateDE;
    }

    public Integer getDev() {
        return dev;
    }

    public Integer getOri() {
        return ori;
    }

    public Integer getSp() {
        return sp;
    }

    public String getTimeDB() {
        return timeDB;
    }

    public String getTimeDE() {
        return timeDE;
    }

    public void setCrd(@NonNull HCICoord value) {
        this.crd = value;
    }

    public void setDateDB(@NonNull String value) {
        this.dateDB = value;
    }

    public void setDateDE(@NonNull String value) {
        this.dateDE = value;
    }

    public void setDev(Integer value) {
        this.dev = value;
    }

    public void setOri(Integer value) {
        this.ori = value;
    }

    public void setSp(Integer value) {
        this.sp = value;
    }

    public void setTimeDB(@NonNull String value) {
        this.timeDB = value;
    }

    public void setTimeDE(@NonNull String value) {
        this.timeDE = value;
    }

}
