/*
 * Holds the options of a server-info service request as a Gson bean: every field carries @Expose,
 * and getters and setters are its only behavior. getEncoding, getPlanrtTS, getServerDateTime and
 * getTimeTablePeriod start true, the other seven Boolean flags start false, getOperatorInfo starts
 * at HCIGetOperatorInfo.NONE, getInfotext starts null, and getProperties starts as an empty list.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_ServerInfo extends HCIServiceRequest {
  @Expose private String getInfotext;
  /**
   * Starts as an empty ArrayList, so getGetProperties returns a non-null list unless
   * setGetProperties stored null.
   */
  @Expose private List<String> getProperties = new ArrayList<>();
  @Expose @DefaultValue("false") private Boolean getConGroups = false;
  @Expose @DefaultValue("true") private Boolean getEncoding = true;
  @Expose @DefaultValue("false") private Boolean getEuSpiritRegions = false;
  @Expose @DefaultValue("false") private Boolean getGroupLists = false;
  @Expose @DefaultValue("false") private Boolean getMapLayerConfig = false;
  @Expose @DefaultValue("NONE") private HCIGetOperatorInfo getOperatorInfo = HCIGetOperatorInfo.NONE;
  @Expose @DefaultValue("true") private Boolean getPlanrtTS = true;
  @Expose @DefaultValue("false") private Boolean getPoolInfo = false;
  @Expose @DefaultValue("false") private Boolean getRegions = false;
  @Expose @DefaultValue("true") private Boolean getServerDateTime = true;
  @Expose @DefaultValue("true") private Boolean getTimeTablePeriod = true;
  @Expose @DefaultValue("false") private Boolean getVersionInfo = false;

  
  
  public Boolean getGetConGroups() {
    return this.getConGroups;
  }
  
  public Boolean getGetEncoding() {
    return this.getEncoding;
  }
  
  public Boolean getGetEuSpiritRegions() {
    return this.getEuSpiritRegions;
  }
  
  public Boolean getGetGroupLists() {
    return this.getGroupLists;
  }
  
  /**
   * Returns null until setGetInfotext is called, because the field has no initializer.
   */
  @Nullable
  public String getGetInfotext() {
    return this.getInfotext;
  }
  
  public Boolean getGetMapLayerConfig() {
    return this.getMapLayerConfig;
  }
  
  public HCIGetOperatorInfo getGetOperatorInfo() {
    return this.getOperatorInfo;
  }
  
  public Boolean getGetPlanrtTS() {
    return this.getPlanrtTS;
  }
  
  public Boolean getGetPoolInfo() {
    return this.getPoolInfo;
  }
  
  /**
   * Returns the stored list itself, so adding strings to it changes this request.
   */
  public List<String> getGetProperties() {
    return this.getProperties;
  }
  
  public Boolean getGetRegions() {
    return this.getRegions;
  }
  
  public Boolean getGetServerDateTime() {
    return this.getServerDateTime;
  }
  
  public Boolean getGetTimeTablePeriod() {
    return this.getTimeTablePeriod;
  }
  
  public Boolean getGetVersionInfo() {
    return this.getVersionInfo;
  }
  
  public void setGetConGroups(Boolean getConGroups) {
    this.getConGroups = getConGroups;
  }
  
  public void setGetEncoding(Boolean getEncoding) {
    this.getEncoding = getEncoding;
  }
  
  public void setGetEuSpiritRegions(Boolean getEuSpiritRegions) {
    this.getEuSpiritRegions = getEuSpiritRegions;
  }
  
  public void setGetGroupLists(Boolean getGroupLists) {
    this.getGroupLists = getGroupLists;
  }
  
  public void setGetInfotext(String getInfotext) {
    this.getInfotext = getInfotext;
  }
  
  public void setGetMapLayerConfig(Boolean getMapLayerConfig) {
    this.getMapLayerConfig = getMapLayerConfig;
  }
  
  public void setGetOperatorInfo(HCIGetOperatorInfo getOperatorInfo) {
    this.getOperatorInfo = getOperatorInfo;
  }
  
  public void setGetPlanrtTS(Boolean getPlanrtTS) {
    this.getPlanrtTS = getPlanrtTS;
  }
  
  public void setGetPoolInfo(Boolean getPoolInfo) {
    this.getPoolInfo = getPoolInfo;
  }
  
  /**
   * Stores the given reference without a copy or null check.
   */
  public void setGetProperties(List<String> getProperties) {
    this.getProperties = getProperties;
  }
  
  public void setGetRegions(Boolean getRegions) {
    this.getRegions = getRegions;
  }
  
  public void setGetServerDateTime(Boolean getServerDateTime) {
    this.getServerDateTime = getServerDateTime;
  }
  
  public void setGetTimeTablePeriod(Boolean getTimeTablePeriod) {
    this.getTimeTablePeriod = getTimeTablePeriod;
  }
  
  public void setGetVersionInfo(Boolean getVersionInfo) {
    this.getVersionInfo = getVersionInfo;
  }
}
