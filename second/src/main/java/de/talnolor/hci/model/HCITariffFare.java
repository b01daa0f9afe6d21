/*
 * Holds one fare as Gson maps it: a list of HCITariffTicket values, display strings, a price with
 * a separate currency string, Boolean flags and Integer reference fields, all reached through
 * accessors with no logic of their own. HCITariffFareSet groups these in its fareL list. Getters
 * return stored references directly, so callers can change the ticket list in place. Some fields
 * carry a @Versions tag list that nothing in this class reads.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCITariffFare {

    /**
     * Starts as an empty list, so getTicketL is non-null unless setTicketL is given null.
     */
    @Expose
    private List<HCITariffTicket> ticketL = new ArrayList<>();
    @Expose
    private String name;
    @Expose
    private String desc;
    @Expose
    private String descOverv;
    @Expose
    private String dtl;
    @Expose
    private String addHint;
    @DefaultValue("0")
    @Expose
    private Integer prc = 0;
    @Expose
    private String cur;
    @DefaultValue("false")
    @Expose
    private Boolean isPartPrice = false;
    @DefaultValue("false")
    @Expose
    private Boolean isFromPrice = false;
    @Expose
    private String bookStatus;
    @Expose
    private String shpCtx;
    @Expose
    private String verbundName;
    @Expose
    private String addData;
    @Expose
    private Integer fSecRefX;
    @Expose
    private Integer fStopRefX;
    @Expose
    private Integer tSecRefX;
    @Expose
    private Integer tStopRefX;
    @Expose
    private Integer icoX;
    @DefaultValue("false")
    @Expose
    private Boolean circa = false;
    @DefaultValue("false")
    @Expose
    private Boolean isBookable = false;
    @Expose
    private String buttonText;
    @Expose
    @Versions({"POSTAUTO.6", "POSTAUTO.8", "NT.3"})
    private HCIExternalContent extCont;
    /**
     * Starts false like the other flags, as does isUpsell below.
     */
    @DefaultValue("false")
    @Expose
    @Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
    private Boolean hasCity = false;
    @DefaultValue("false")
    @Expose
    @Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
    private Boolean isUpsell = false;
    @Expose
    @Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
    private String targetCtx;

    @Nullable
    public String getAddData() {
        return addData;
    }

    @Nullable
    public String getAddHint() {
        return addHint;
    }

    @Nullable
    public String getBookStatus() {
        return bookStatus;
    }

    @Nullable
    public String getButtonText() {
        return buttonText;
    }

    public Boolean getCirca() {
        return circa;
    }

    @Nullable
    public String getCur() {
        return cur;
    }

    @Nullable
    public String getDesc() {
        return desc;
    }

    @Nullable
    public String getDescOverv() {
        return descOverv;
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

    public Boolean getHasCity() {
        return hasCity;
    }

    @Nullable
    public Integer getIcoX() {
        return icoX;
    }

    public Boolean getIsBookable() {
        return isBookable;
    }

    public Boolean getIsFromPrice() {
        return isFromPrice;
    }

    public Boolean getIsPartPrice() {
        return isPartPrice;
    }

    public Boolean getIsUpsell() {
        return isUpsell;
    }

    @Nullable
    public String getName() {
        return name;
    }

    /**
     * Returns the boxed price. Because 0 is both the default and a value the JSON may send, 0
     * alone does not show whether a price was supplied.
     */
    public Integer getPrc() {
        return prc;
    }

    @Nullable
    public String getShpCtx() {
        return shpCtx;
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
    public String getTargetCtx() {
        return targetCtx;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this fare.
     */
    public List<HCITariffTicket> getTicketL() {
        return ticketL;
    }

    @Nullable
    public String getVerbundName() {
        return verbundName;
    }

    /**
     * Each setter stores its argument as given, null included, with no validation; a null
     * overrides the non-null defaults of the initialized fields.
     */
    public void setAddData(String value) {
        this.addData = value;
    }

    public void setAddHint(String value) {
        this.addHint = value;
    }

    public void setBookStatus(String value) {
        this.bookStatus = value;
    }

    public void setButtonText(String value) {
        this.buttonText = value;
    }

    public void setCirca(Boolean value) {
        this.circa = value;
    }

    public void setCur(String value) {
        this.cur = value;
    }

    public void setDesc(String value) {
        this.desc = value;
    }

    public void setDescOverv(String value) {
        this.descOverv = value;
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

    public void setHasCity(Boolean value) {
        this.hasCity = value;
    }

    public void setIcoX(Integer value) {
        this.icoX = value;
    }

    public void setIsBookable(Boolean value) {
        this.isBookable = value;
    }

    public void setIsFromPrice(Boolean value) {
        this.isFromPrice = value;
    }

    public void setIsPartPrice(Boolean value) {
        this.isPartPrice = value;
    }

    public void setIsUpsell(Boolean value) {
        this.isUpsell = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setPrc(Integer value) {
        this.prc = value;
    }

    public void setShpCtx(String value) {
        this.shpCtx = value;
    }

    public void setTSecRefX(Integer value) {
        this.tSecRefX = value;
    }

    public void setTStopRefX(Integer value) {
        this.tStopRefX = value;
    }

    public void setTargetCtx(String value) {
        this.targetCtx = value;
    }

    public void setTicketL(List<HCITariffTicket> value) {
        this.ticketL = value;
    }

    public void setVerbundName(String value) {
        this.verbundName = value;
    }

}
