package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * A message attached to a connection, section, journey or stop: a reference into the common list of remarks or disruption messages, picked by type.
 */
public class HCIMessage {

    @Expose
    private HCIMessageType type;

    /** index into the common remark list (type REM) */
    @Expose
    private Integer remX;

    /** index into the common disruption message list (type HIM) */
    @Expose
    private Integer himX;

    public HCIMessageType getType() {
        return type;
    }

    public void setType(HCIMessageType type) {
        this.type = type;
    }

    public Integer getRemX() {
        return remX;
    }

    public void setRemX(Integer remX) {
        this.remX = remX;
    }

    public Integer getHimX() {
        return himX;
    }

    public void setHimX(Integer himX) {
        this.himX = himX;
    }
}
