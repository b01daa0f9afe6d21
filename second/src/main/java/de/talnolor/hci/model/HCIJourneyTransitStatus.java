package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIJourneyTransitStatus {

    @DefaultValue("false")
    @Expose
    private Boolean allRt = false;
    @DefaultValue("false")
    @Expose
    private Boolean departed = false;
    @DefaultValue("false")
    @Expose
    private Boolean garant = false;
    @DefaultValue("false")
    @Expose
    private Boolean nonGarant = false;
    /**
     * The field name is uppercase, so its accessors are getGU and setGU. Renaming it changes the
     * accessor names as well.
     */
    @DefaultValue("false")
    @Expose
    private Boolean GU = false;
    @DefaultValue("false")
    @Expose
    private Boolean rtOk = false;
    @DefaultValue("false")
    @Expose
    private Boolean sollOk = false;
    @DefaultValue("false")
    @Expose
    private Boolean theoOk = false;
    @DefaultValue("false")
    @Expose
    private Boolean trackChange = false;
    @DefaultValue("false")
    @Expose
    private Boolean wruleExists = false;
    @DefaultValue("false")
    @Expose
    private Boolean notToRule = false;
    /**
     * This flag and notToRule are stored separately, and nothing here stops both from being true
     * or both from being false. The same holds for the pairs waitExists and noWait, need and
     * noNeed, and garant and nonGarant.
     */
    @DefaultValue("false")
    @Expose
    private Boolean toRule = false;
    @DefaultValue("false")
    @Expose
    private Boolean waitExists = false;
    @DefaultValue("false")
    @Expose
    private Boolean noWait = false;
    @DefaultValue("false")
    @Expose
    private Boolean need = false;
    @DefaultValue("false")
    @Expose
    private Boolean noNeed = false;
    @DefaultValue("false")
    @Expose
    private Boolean useWalk = false;
    @Expose
    private Integer statIcoX;

    /**
     * 
     * @return
     *     The allRt
     */
    public Boolean getAllRt() {
        // This getter is not marked @Nullable because the field starts as false, but it returns
        // null if setAllRt(null) was called. The same applies to every Boolean getter in this
        // class.
        return allRt;
    }

    /**
     * 
     * @param allRt
     *     The allRt
     */
    public void setAllRt(Boolean allRt) {
        this.allRt = allRt;
    }

    /**
     * 
     * @return
     *     The departed
     */
    public Boolean getDeparted() {
        return departed;
    }

    /**
     * 
     * @param departed
     *     The departed
     */
    public void setDeparted(Boolean departed) {
        this.departed = departed;
    }

    /**
     * 
     * @return
     *     The garant
     */
    public Boolean getGarant() {
        return garant;
    }

    /**
     * 
     * @param garant
     *     The garant
     */
    public void setGarant(Boolean garant) {
        this.garant = garant;
    }

    /**
     * 
     * @return
     *     The nonGarant
     */
    public Boolean getNonGarant() {
        return nonGarant;
    }

    /**
     * 
     * @param nonGarant
     *     The nonGarant
     */
    public void setNonGarant(Boolean nonGarant) {
        this.nonGarant = nonGarant;
    }

    /**
     * 
     * @return
     *     The GU
     */
    public Boolean getGU() {
        return GU;
    }

    /**
     * 
     * @param GU
     *     The GU
     */
    public void setGU(Boolean GU) {
        this.GU = GU;
    }

    /**
     * 
     * @return
     *     The rtOk
     */
    public Boolean getRtOk() {
        return rtOk;
    }

    /**
     * 
     * @param rtOk
     *     The rtOk
     */
    public void setRtOk(Boolean rtOk) {
        this.rtOk = rtOk;
    }

    /**
     * 
     * @return
     *     The sollOk
     */
    public Boolean getSollOk() {
        return sollOk;
    }

    /**
     * 
     * @param sollOk
     *     The sollOk
     */
    public void setSollOk(Boolean sollOk) {
        this.sollOk = sollOk;
    }

    /**
     * 
     * @return
     *     The theoOk
     */
    public Boolean getTheoOk() {
        return theoOk;
    }

    /**
     * 
     * @param theoOk
     *     The theoOk
     */
    public void setTheoOk(Boolean theoOk) {
        this.theoOk = theoOk;
    }

    /**
     * 
     * @return
     *     The trackChange
     */
    public Boolean getTrackChange() {
        return trackChange;
    }

    /**
     * 
     * @param trackChange
     *     The trackChange
     */
    public void setTrackChange(Boolean trackChange) {
        this.trackChange = trackChange;
    }

    /**
     * 
     * @return
     *     The wruleExists
     */
    public Boolean getWruleExists() {
        return wruleExists;
    }

    /**
     * 
     * @param wruleExists
     *     The wruleExists
     */
    public void setWruleExists(Boolean wruleExists) {
        this.wruleExists = wruleExists;
    }

    /**
     * 
     * @return
     *     The notToRule
     */
    public Boolean getNotToRule() {
        return notToRule;
    }

    /**
     * 
     * @param notToRule
     *     The notToRule
     */
    public void setNotToRule(Boolean notToRule) {
        this.notToRule = notToRule;
    }

    /**
     * 
     * @return
     *     The toRule
     */
    public Boolean getToRule() {
        return toRule;
    }

    /**
     * 
     * @param toRule
     *     The toRule
     */
    public void setToRule(Boolean toRule) {
        this.toRule = toRule;
    }

    /**
     * 
     * @return
     *     The waitExists
     */
    public Boolean getWaitExists() {
        return waitExists;
    }

    /**
     * 
     * @param waitExists
     *     The waitExists
     */
    public void setWaitExists(Boolean waitExists) {
        this.waitExists = waitExists;
    }

    /**
     * 
     * @return
     *     The noWait
     */
    public Boolean getNoWait() {
        return noWait;
    }

    /**
     * 
     * @param noWait
     *     The noWait
     */
    public void setNoWait(Boolean noWait) {
        this.noWait = noWait;
    }

    /**
     * 
     * @return
     *     The need
     */
    public Boolean getNeed() {
        return need;
    }

    /**
     * 
     * @param need
     *     The need
     */
    public void setNeed(Boolean need) {
        this.need = need;
    }

    /**
     * 
     * @return
     *     The noNeed
     */
    public Boolean getNoNeed() {
        return noNeed;
    }

    /**
     * 
     * @param noNeed
     *     The noNeed
     */
    public void setNoNeed(Boolean noNeed) {
        this.noNeed = noNeed;
    }

    /**
     * 
     * @return
     *     The useWalk
     */
    public Boolean getUseWalk() {
        return useWalk;
    }

    /**
     * 
     * @param useWalk
     *     The useWalk
     */
    public void setUseWalk(Boolean useWalk) {
        this.useWalk = useWalk;
    }

    /**
     * 
     * @return
     *     The statIcoX
     */
    @Nullable
    public Integer getStatIcoX() {
        return statIcoX;
    }

    /**
     * 
     * @param statIcoX
     *     The statIcoX
     */
    public void setStatIcoX(Integer statIcoX) {
        this.statIcoX = statIcoX;
    }

}
