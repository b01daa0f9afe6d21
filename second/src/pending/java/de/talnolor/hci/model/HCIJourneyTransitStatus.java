package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.a;
import g.a.y.c0.b;

public class HCIJourneyTransitStatus {

    @a("false")
    @b
    private Boolean allRt = false;
    @a("false")
    @b
    private Boolean departed = false;
    @a("false")
    @b
    private Boolean garant = false;
    @a("false")
    @b
    private Boolean nonGarant = false;
    /**
     * The field name is uppercase, so its accessors are getGU and setGU. Renaming it changes the
     * accessor names as well.
     */
    @a("false")
    @b
    private Boolean GU = false;
    @a("false")
    @b
    private Boolean rtOk = false;
    @a("false")
    @b
    private Boolean sollOk = false;
    @a("false")
    @b
    private Boolean theoOk = false;
    @a("false")
    @b
    private Boolean trackChange = false;
    @a("false")
    @b
    private Boolean wruleExists = false;
    @a("false")
    @b
    private Boolean notToRule = false;
    /**
     * This flag and notToRule are stored separately, and nothing here stops both from being true
     * or both from being false. The same holds for the pairs waitExists and noWait, need and
     * noNeed, and garant and nonGarant.
     */
    @a("false")
    @b
    private Boolean toRule = false;
    @a("false")
    @b
    private Boolean waitExists = false;
    @a("false")
    @b
    private Boolean noWait = false;
    @a("false")
    @b
    private Boolean need = false;
    @a("false")
    @b
    private Boolean noNeed = false;
    @a("false")
    @b
    private Boolean useWalk = false;
    @b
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
