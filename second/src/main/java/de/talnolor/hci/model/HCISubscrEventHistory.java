/*
 * Groups a subscription's past events into two lists, one of HIM events and one of RT events. Each
 * list starts empty, so both getters return an empty list rather than null unless a setter stores
 * null.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrEventHistory {

    @Expose
    private List<HCISubscrEventHIM> himEvents = new ArrayList<HCISubscrEventHIM>();
    @Expose
    private List<HCISubscrEventRT> rtEvents = new ArrayList<HCISubscrEventRT>();

    public List<HCISubscrEventHIM> getHimEvents() {
        return himEvents;
    }

    public List<HCISubscrEventRT> getRtEvents() {
        return rtEvents;
    }

    public void setHimEvents(List<HCISubscrEventHIM> himEvents) {
        this.himEvents = himEvents;
    }

    public void setRtEvents(List<HCISubscrEventRT> rtEvents) {
        this.rtEvents = rtEvents;
    }

}
