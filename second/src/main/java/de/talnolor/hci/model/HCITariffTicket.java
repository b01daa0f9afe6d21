/*
 * Holds one ticket offer from a tariff answer as a Gson-filled bean: texts such as name,
 * description and details, a price with its currency, shop and additional data, external content,
 * raw date and time strings, and several Integer ids and references. destLocId, startLocId,
 * viaLocId and typeKey start at -1 and prc at 0, each initializer matching its @DefaultValue
 * string, so their getters return a number when the JSON omits the key. Every other field starts
 * null and has a @Nullable getter. Setters store whatever they are given, null included, without
 * checks.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import g.a.y.c0.Versions;
import com.google.gson.annotations.Expose;

public class HCITariffTicket {

    /**
     * additional data for ticket
     */
    @Expose
    private String addData;
    /**
     * currency
     */
    @Expose
    private String cur;
    @Expose
    private String desc;
    /**
     * Because of the -1 start, a ticket lacking destLocId reads -1 rather than null; startLocId
     * and viaLocId below follow the same rule. Compare against -1, not null, to spot a missing id.
     */
    @Expose
    @DefaultValue("-1")
    @Versions("DYNAMO.1")
    private Integer destLocId = -1;
    @Expose
    private String dtl;
    @Versions({"POSTAUTO.6", "POSTAUTO.8", "NT.3"})
    @Expose
    private HCIExternalContent extCont;
    /**
     * fSecRefX, fStopRefX, tSecRefX and tStopRefX have no initializer, so unlike the location ids
     * they are null when absent and must be null-checked before unboxing.
     */
    @Expose
    private Integer fSecRefX;
    @Expose
    private Integer fStopRefX;
    /**
     * first validity day
     */
    @Versions("DYNAMO.1")
    @Expose
    private String fValDate;
    /**
     * first validity time
     */
    @Versions("DYNAMO.1")
    @Expose
    private String fValTime;
    /**
     * icon reference
     */
    @Expose
    private Integer icoX;
    @Expose
    private String name;
    @Versions("DYNAMO.1")
    @Expose
    private String outputName;
    /**
     * price
     */
    @Expose
    @DefaultValue("0")
    private Integer prc = 0;
    /**
     * shop specific context
     */
    @Expose
    private String shpCtx;
    @Expose
    @DefaultValue("-1")
    @Versions("DYNAMO.1")
    private Integer startLocId = -1;
    @Expose
    private Integer tSecRefX;
    @Expose
    private Integer tStopRefX;
    /**
     * last validity day
     */
    @Versions("DYNAMO.1")
    @Expose
    private String tValDate;
    /**
     * last validity time
     */
    @Versions("DYNAMO.1")
    @Expose
    private String tValTime;
    /**
     * type of ticket: -1: default
     */
    @Expose
    @DefaultValue("-1")
    @Versions("DYNAMO.1")
    private Integer typeKey = -1;
    @Expose
    @DefaultValue("-1")
    @Versions("DYNAMO.1")
    private Integer viaLocId = -1;

    @Nullable
    public String getAddData() {
        return addData;
    }

    @Nullable
    public String getCur() {
        return cur;
    }

    @Nullable
    public String getDesc() {
        return desc;
    }

    public Integer getDestLocId() {
        return destLocId;
    }

    @Nullable
    public String getDtl() {
        return dtl;
    }

    @Nullable
    public HCIExternalContent getExtCont() {
        return extCont;
    }

    @Nullable
    public Integer getFSecRefX() {
        return fSecRefX;
    }

    @Nullable
    public Integer getFStopRefX() {
        return fStopRefX;
    }

    @Nullable
    public String getFValDate() {
        return fValDate;
    }

    @Nullable
    public String getFValTime() {
        return fValTime;
    }

    @Nullable
    public Integer getIcoX() {
        return icoX;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getOutputName() {
        return outputName;
    }

    public Integer getPrc() {
        return prc;
    }

    @Nullable
    public String getShpCtx() {
        return shpCtx;
    }

    public Integer getStartLocId() {
        return startLocId;
    }

    @Nullable
    public Integer getTSecRefX() {
        return tSecRefX;
    }

    @Nullable
    public Integer getTStopRefX() {
        return tStopRefX;
    }

    @Nullable
    public String getTValDate() {
        return tValDate;
    }

    @Nullable
    public String getTValTime() {
        return tValTime;
    }

    public Integer getTypeKey() {
        return typeKey;
    }

    public Integer getViaLocId() {
        return viaLocId;
    }

    public void setAddData(String value) {
        this.addData = value;
    }

    public void setCur(String value) {
        this.cur = value;
    }

    public void setDesc(String value) {
        this.desc = value;
    }

    public void setDestLocId(Integer value) {
        this.destLocId = value;
    }

    public void setDtl(String value) {
        this.dtl = value;
    }

    public void setExtCont(HCIExternalContent value) {
        this.extCont = value;
    }

    public void setFSecRefX(Integer value) {
        this.fSecRefX = value;
    }

    public void setFStopRefX(Integer value) {
        this.fStopRefX = value;
    }

    public void setFValDate(String value) {
        this.fValDate = value;
    }

    public void setFValTime(String value) {
        this.fValTime = value;
    }

    public void setIcoX(Integer value) {
        this.icoX = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setOutputName(String value) {
        this.outputName = value;
    }

    public void setPrc(Integer value) {
        this.prc = value;
    }

    public void setShpCtx(String value) {
        this.shpCtx = value;
    }

    public void setStartLocId(Integer value) {
        this.startLocId = value;
    }

    public void setTSecRefX(Integer value) {
        this.tSecRefX = value;
    }

    public void setTStopRefX(Integer value) {
        this.tStopRefX = value;
    }

    public void setTValDate(String value) {
        this.tValDate = value;
    }

    public void setTValTime(String value) {
        this.tValTime = value;
    }

    public void setTypeKey(Integer value) {
        this.typeKey = value;
    }

    public void setViaLocId(Integer value) {
        this.viaLocId = value;
    }

}
