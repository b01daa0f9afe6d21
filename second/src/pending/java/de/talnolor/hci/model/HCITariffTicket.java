package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import json.model.mapping.annotation.DefaultValue;
import json.model.mapping.annotation.Extension;
import json.model.mapping.annotation.Serialized;

/**
 * Data holder for one ticket; number fields with a DefaultValue start with that same value so an
 * unset field reads the default.
 */
public class HCITariffTicket {

    /**
     * additional data for ticket
     */
    @Serialized
    private String addData;
    /**
     * currency
     */
    @Serialized
    private String cur;
    @Serialized
    private String desc;
    /**
     * -1 marks an unset location id; startLocId and viaLocId follow the same rule.
     */
    @Serialized
    @DefaultValue("-1")
    @Extension("DYNAMO.1")
    private Integer destLocId = -1;
    @Serialized
    private String dtl;
    @Extension({"POSTAUTO.6", "POSTAUTO.8", "NT.3"})
    @Serialized
    private HCIExternalContent extCont;
    @Serialized
    private Integer fSecRefX;
    @Serialized
    private Integer fStopRefX;
    /**
     * first validity day
     */
    @Extension("DYNAMO.1")
    @Serialized
    private String fValDate;
    /**
     * first validity time
     */
    @Extension("DYNAMO.1")
    @Serialized
    private String fValTime;
    /**
     * icon reference
     */
    @Serialized
    private Integer icoX;
    @Serialized
    private String name;
    @Extension("DYNAMO.1")
    @Serialized
    private String outputName;
    /**
     * price
     */
    @Serialized
    @DefaultValue("0")
    private Integer prc = 0;
    /**
     * shop specific context
     */
    @Serialized
    private String shpCtx;
    @Serialized
    @DefaultValue("-1")
    @Extension("DYNAMO.1")
    private Integer startLocId = -1;
    @Serialized
    private Integer tSecRefX;
    @Serialized
    private Integer tStopRefX;
    /**
     * last validity day
     */
    @Extension("DYNAMO.1")
    @Serialized
    private String tValDate;
    /**
     * last validity time
     */
    @Extension("DYNAMO.1")
    @Serialized
    private String tValTime;
    /**
     * type of ticket: -1: default
     */
    @Serialized
    @DefaultValue("-1")
    @Extension("DYNAMO.1")
    private Integer typeKey = -1;
    @Serialized
    @DefaultValue("-1")
    @Extension("DYNAMO.1")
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

    /**
     * Not marked Nullable because the field starts at -1, though setDestLocId can still store
     * null.
     */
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

    /**
     * Reads 0 when no price was set; null only if setPrc was given null.
     */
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
