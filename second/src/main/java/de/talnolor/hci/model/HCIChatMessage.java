package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

/**
 * One chat message. The date and time are kept as formatted strings rather than parsed values.
 */
public class HCIChatMessage {

    /**
     * chat date (DD.MM.YYYY)
     * 
     */
    @Expose
    private String date;

    /**
     * optional user specified additional information
     * 
     */
    @Expose
    private String jid;

    /**
     * optional user specified additional information
     * 
     */
    @Expose
    private String lid;

    /**
     * chat received role (U - user, C - common, M - management, D - dispatcher)
     * 
     * <p>
     * clasName: de.talnolor.hci.model.HCIUserRole
     * 
     */
    @DefaultValue("U")
    @Expose
    private HCIUserRole rcvRole = HCIUserRole.U;

    /**
     * optional: target user identifier
     * 
     */
    @Expose
    private String rcvUId;

    /**
     * chat message
     * 
     */
    @Expose
    private String text;

    /**
     * chat time (HH:MM:SS)
     * 
     */
    @Expose
    private String time;

    /**
     * user identifier
     * 
     */
    @Expose
    private String uId;

    /**
     * user position information (e.g. Polling coords)
     * 
     */
    @Expose
    private HCICoord uPos;

    /**
     * chat date (DD.MM.YYYY)
     * 
     */
    public String getDate() {
        // Not marked @Nullable, but this is still null until it is set or deserialized.
        return date;
    }

    /**
     * optional user specified additional information
     * 
     */
    @Nullable
    public String getJid() {
        return jid;
    }

    /**
     * optional user specified additional information
     * 
     */
    @Nullable
    public String getLid() {
        return lid;
    }

    /**
     * chat received role (U - user, C - common, M - management, D - dispatcher)
     * 
     */
    public HCIUserRole getRcvRole() {
        return rcvRole;
    }

    /**
     * optional: target user identifier
     * 
     */
    @Nullable
    public String getRcvUId() {
        return rcvUId;
    }

    /**
     * chat message
     * 
     */
    public String getText() {
        return text;
    }

    /**
     * chat time (HH:MM:SS)
     * 
     */
    public String getTime() {
        return time;
    }

    /**
     * user identifier
     * 
     */
    public String getUId() {
        // The field is named uId, so its accessors become getUId and setUId.
        return uId;
    }

    /**
     * user position information (e.g. Polling coords)
     * 
     */
    @Nullable
    public HCICoord getUPos() {
        return uPos;
    }

    /**
     * chat date (DD.MM.YYYY)
     * 
     */
    public void setDate(@NonNull String date) {
        this.date = date;
    }

    /**
     * optional user specified additional information
     * 
     */
    public void setJid(String jid) {
        this.jid = jid;
    }

    /**
     * optional user specified additional information
     * 
     */
    public void setLid(String lid) {
        this.lid = lid;
    }

    /**
     * chat received role (U - user, C - common, M - management, D - dispatcher)
     * 
     */
    public void setRcvRole(
        HCIUserRole rcvRole) {
        // A null argument replaces the U default with null.
        this.rcvRole = rcvRole;
    }

    /**
     * optional: target user identifier
     * 
     */
    public void setRcvUId(String rcvUId) {
        this.rcvUId = rcvUId;
    }

    /**
     * chat message
     * 
     */
    public void setText(@NonNull String text) {
        this.text = text;
    }

    /**
     * chat time (HH:MM:SS)
     * 
     */
    public void setTime(@NonNull String time) {
        this.time = time;
    }

    /**
     * user identifier
     * 
     */
    public void setUId(@NonNull String uId) {
        this.uId = uId;
    }

    /**
     * user position information (e.g. Polling coords)
     * 
     */
    public void setUPos(HCICoord uPos) {
        this.uPos = uPos;
    }

}
