/*
 * Holds one named group of connection scorings together with messages, an icon index and group
 * requests for Gson mapping. There is no explicit constructor, so the field initializers set the
 * defaults Gson leaves in place. Lists start empty, autosend and scrollable start FALSE, and
 * grpid, icoX and name start null. Getters hand out the stored objects and setters keep whatever
 * reference they receive.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIConnectionScoreGroup {

    @Expose
    private List<HCIConnectionScoring> conScoringL = new ArrayList<>();

    @Expose
    private List<HCIMessage> msgL = new ArrayList<>();

    @Expose
    private String grpid;

    @Expose
    private Integer icoX;

    @DefaultValue("false")
    @Expose
    private Boolean autosend = Boolean.FALSE;

    @Expose
    private List<HCIConnectionGroupRequest> requests = new ArrayList<>();

    @Expose
    private String name;

    /**
     * Starts FALSE in the same way as autosend, so a group whose JSON lacks this key reads as not
     * scrollable.
     */
    @DefaultValue("false")
    @Expose
    private Boolean scrollable = Boolean.FALSE;

    public Boolean getAutosend() {
        return autosend;
    }

    public List<HCIConnectionScoring> getConScoringL() {
        return conScoringL;
    }

    public String getGrpid() {
        return grpid;
    }

    @Nullable
    public Integer getIcoX() {
        return icoX;
    }

    public List<HCIMessage> getMsgL() {
        return msgL;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public List<HCIConnectionGroupRequest> getRequests() {
        return requests;
    }

    public Boolean getScrollable() {
        return scrollable;
    }

    public void setAutosend(Boolean autosend) {
        this.autosend = autosend;
    }

    public void setConScoringL(@NonNull List<HCIConnectionScoring> conScoringL) {
        this.conScoringL = conScoringL;
    }

    public void setGrpid(@NonNull String grpid) {
        this.grpid = grpid;
    }

    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    public void setMsgL(List<HCIMessage> msgL) {
        this.msgL = msgL;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequests(List<HCIConnectionGroupRequest> requests) {
        this.requests = requests;
    }

    public void setScrollable(Boolean scrollable) {
        this.scrollable = scrollable;
    }
}
