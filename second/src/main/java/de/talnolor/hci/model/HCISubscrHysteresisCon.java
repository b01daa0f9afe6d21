/*
 * Holds notification thresholds for a subscription as boxed integers plus a list of HIM filters;
 * HCISubscrCon, HCISubscrIntvl and HCISubscrJourney each hold one. Some fields start at values
 * equal to their @DefaultValue text, and the rest start null. Gson overwrites whichever keys the
 * JSON contains.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrHysteresisCon {

    /**
     * Starts as an empty list, so getHimFltrL gives an empty list rather than null on a fresh
     * object.
     */
    @Expose
    private List<HCIHimFilter> himFltrL = new ArrayList<HCIHimFilter>();
    @Expose
    @DefaultValue("0")
    private Integer himNotificationStart = 0;
    @Expose
    private Integer minDeviationFollowing;
    @Expose
    private Integer minDeviationInterval;
    @Expose
    private Integer notificationStart;
    /**
     * Starts at 0 here, while the field of the same name in HCISubscrCon starts at 10. They are
     * separate values and neither reads the other.
     */
    @Expose
    @DefaultValue("0")
    private Integer notifyArrivalPreviewTime = 0;
    @Expose
    @DefaultValue("15")
    private Integer notifyDepartureWithoutRT = 15;

    public List<HCIHimFilter> getHimFltrL() {
        return himFltrL;
    }

    public Integer getHimNotificationStart() {
        return himNotificationStart;
    }

    public Integer getMinDeviationFollowing() {
        return minDeviationFollowing;
    }

    public Integer getMinDeviationInterval() {
        return minDeviationInterval;
    }

    public Integer getNotificationStart() {
        return notificationStart;
    }

    public Integer getNotifyArrivalPreviewTime() {
        return notifyArrivalPreviewTime;
    }

    public Integer getNotifyDepartureWithoutRT() {
        return notifyDepartureWithoutRT;
    }

    public void setHimFltrL(List<HCIHimFilter> himFltrL) {
        this.himFltrL = himFltrL;
    }

    public void setHimNotificationStart(Integer himNotificationStart) {
        this.himNotificationStart = himNotificationStart;
    }

    public void setMinDeviationFollowing(@NonNull Integer minDeviationFollowing) {
        this.minDeviationFollowing = minDeviationFollowing;
    }

    public void setMinDeviationInterval(@NonNull Integer minDeviationInterval) {
        this.minDeviationInterval = minDeviationInterval;
    }

    public void setNotificationStart(@NonNull Integer notificationStart) {
        this.notificationStart = notificationStart;
    }

    public void setNotifyArrivalPreviewTime(Integer notifyArrivalPreviewTime) {
        this.notifyArrivalPreviewTime = notifyArrivalPreviewTime;
    }

    public void setNotifyDepartureWithoutRT(Integer notifyDepartureWithoutRT) {
        this.notifyDepartureWithoutRT = notifyDepartureWithoutRT;
    }

}
