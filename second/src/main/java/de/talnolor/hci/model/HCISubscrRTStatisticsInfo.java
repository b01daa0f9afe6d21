/*
 * Wraps a single list of HIM events that starts empty. The getter hands out the live list, and the
 * setter replaces it, null included.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrRTStatisticsInfo {

    @Expose
    private List<HCISubscrEventHIM> himEvents = new ArrayList<HCISubscrEventHIM>();

    public List<HCISubscrEventHIM> getHimEvents() {
        return himEvents;
    }

    public void setHimEvents(List<HCISubscrEventHIM> value) {
        this.himEvents = value;
    }

}
