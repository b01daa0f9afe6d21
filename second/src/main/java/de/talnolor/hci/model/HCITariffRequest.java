/*
 * Collects the inputs of a tariff request as a Gson-mapped object: lists of tickets and
 * HCITariffTravellerProfile values, a customer type and id, an Integer, a request type, and a few
 * strings and flags. Each accessor only reads or writes one field. Defaults come from the field
 * initializers, which repeat the @DefaultValue annotations.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCITariffRequest {

    @Expose
    @Versions({"DYNAMO.1"})
    private List<HCITariffTicket> tixList = new ArrayList<>();
    /**
     * Starts empty, so getTvlrProf returns a list unless a setter stores null.
     */
    @Expose
    private List<HCITariffTravellerProfile> tvlrProf = new ArrayList<>();
    @Expose
    private String tvlrProfData;
    @Expose
    private HCITariffCustomerType cType;
    @Expose
    private String cId;
    /**
     * Defaults to 0; any Integer, null included, can be set, since nothing here checks a range.
     */
    @DefaultValue("0")
    @Expose
    private Integer jnyCl = 0;
    @DefaultValue("FULL")
    @Expose
    @Versions({"POSTAUTO.6", "POSTAUTO.8"})
    private HCITariffRequestType rType = HCITariffRequestType.FULL;
    @DefaultValue("false")
    @Expose
    @Versions({"DYNAMO.1"})
    private Boolean tixCheck = false;
    @Expose
    @Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
    private String tarMode;

    @Nullable
    public String getCId() {
        return cId;
    }

    /**
     * Null until setCType is called or the parsed JSON holds one of the three customer-type
     * strings.
     */
    @Nullable
    public HCITariffCustomerType getCType() {
        return cType;
    }

    public Integer getJnyCl() {
        return jnyCl;
    }

    public HCITariffRequestType getRType() {
        return rType;
    }

    @Nullable
    public String getTarMode() {
        return tarMode;
    }

    public Boolean getTixCheck() {
        return tixCheck;
    }

    public List<HCITariffTicket> getTixList() {
        return tixList;
    }

    public List<HCITariffTravellerProfile> getTvlrProf() {
        return tvlrProf;
    }

    @Nullable
    public String getTvlrProfData() {
        return tvlrProfData;
    }

    public void setCId(String value) {
        this.cId = value;
    }

    public void setCType(HCITariffCustomerType value) {
        this.cType = value;
    }

    public void setJnyCl(Integer value) {
        this.jnyCl = value;
    }

    public void setRType(HCITariffRequestType value) {
        this.rType = value;
    }

    public void setTarMode(String value) {
        this.tarMode = value;
    }

    public void setTixCheck(Boolean value) {
        this.tixCheck = value;
    }

    public void setTixList(List<HCITariffTicket> value) {
        this.tixList = value;
    }

    public void setTvlrProf(List<HCITariffTravellerProfile> value) {
        this.tvlrProf = value;
    }

    public void setTvlrProfData(String value) {
        this.tvlrProfData = value;
    }

}
