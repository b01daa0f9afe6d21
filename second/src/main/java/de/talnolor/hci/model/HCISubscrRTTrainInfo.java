package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * Realtime state of the train of a subscribed connection.
 */
public class HCISubscrRTTrainInfo {

    /** name of the train */
    @Expose
    private String name;

    /** current delay, minutes */
    @Expose
    private Integer delay;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getDelay() {
        return delay;
    }

    public void setDelay(Integer delay) {
        this.delay = delay;
    }
}
