package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * On which days a journey or message applies, as text for the user (regular and irregular days) and as a day bit field.
 */
public class HCIServiceDays {

    /** regular days, e.g. "Mo - Fr" */
    @Expose
    private String sDaysR;

    /** exceptions */
    @Expose
    private String sDaysI;

    /** hex bit field, one bit per day of the timetable period */
    @Expose
    private String sDaysB;

    public String getSDaysR() {
        return sDaysR;
    }

    public void setSDaysR(String sDaysR) {
        this.sDaysR = sDaysR;
    }

    public String getSDaysI() {
        return sDaysI;
    }

    public void setSDaysI(String sDaysI) {
        this.sDaysI = sDaysI;
    }

    public String getSDaysB() {
        return sDaysB;
    }

    public void setSDaysB(String sDaysB) {
        this.sDaysB = sDaysB;
    }
}
