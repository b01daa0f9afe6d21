/*
 * Holds the decoded ServerInfo reply as a mutable bean that extends HCIServiceResult. It carries
 * version strings, sD and sT, operator, region and map-layer lists, property pairs, pool info,
 * connection score groups, a plan data encoding and the shared common, fpB, fpE and planrtTS
 * fields. Each getter returns its field as stored and each setter replaces it, so the class adds
 * no logic of its own. List fields start empty and enc starts at UNKNOWN, while plain object and
 * string fields are null until assigned.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * A ServerInfo reply contains generic, non-user-specific information about the HCI server
 * and the connected backend.
 */
public class HCIServiceResult_ServerInfo extends HCIServiceResult {
   
   /**
    * No initialiser, so it is null until assigned, matching the Nullable mark on getCommon.
    */
   @Expose
   private HCICommon common;
   
   /**
    * Holds a single HCIGroupInfo rather than a list; it has no initialiser, so getGroupL is marked
    * Nullable.
    */
   @Expose
   private HCIGroupInfo groupL;
   
   @Expose
   private List<HCIMapConfig> mapLayerConfL = new ArrayList<>();
   
   @Expose
   private String planrtTS;
   
   @Expose
   private List<HCIOperator> opL = new ArrayList<>();
   
   @Expose
   private List<HCIEuSpiritRegion> euspRegL = new ArrayList<>();
   
   /**
    * A list of plain strings, empty for a new instance like every list field in this class.
    */
   @Expose
   private List<String> it = new ArrayList<>();
   
   @Expose
   private List<HCIPropertyPair> propL = new ArrayList<>();
   
   @Expose
   private List<HCIConnectionScoreGroup> conGrpL = new ArrayList<>();
   
   @Expose
   private List<HCIPoolInfo> poolInfoL = new ArrayList<>();
   
   /**
    * Initialised to the UNKNOWN constant, matching the DefaultValue string, so getEnc returns a
    * non-null value for a new instance.
    */
   @DefaultValue("UNKNOWN")
   @Expose
   private HCIPlandataEncoding enc = HCIPlandataEncoding.UNKNOWN;
   
   @Expose
   private String fpB;
   
   @Expose
   private String fpE;
   
   @Expose
   private String clientVersion;
   
   @Expose
   private String serverVersion;
   
   @Expose
   private String sD;
   
   @Expose
   private String sT;
   
   @Expose
   private String hciVersion;
   
   /** 
    * List of all supported regions */
   @Expose
   private List<HCIRegion> regL = new ArrayList<>();

   @Nullable
   public String getClientVersion() {
      return clientVersion;
   }

   @Nullable
   public HCICommon getCommon() {
      return common;
   }

   /**
    * Returns the live list, not a copy; the other list getters here behave the same way.
    */
   public List<HCIConnectionScoreGroup> getConGrpL() {
      return conGrpL;
   }

   /**
    * Has no Nullable mark because enc starts at UNKNOWN, but it returns null if setEnc was passed
    * null.
    */
   public HCIPlandataEncoding getEnc() {
      return enc;
   }

   public List<HCIEuSpiritRegion> getEuspRegL() {
      return euspRegL;
   }

   @Nullable
   public String getFpB() {
      return fpB;
   }

   @Nullable
   public String getFpE() {
      return fpE;
   }

   @Nullable
   public HCIGroupInfo getGroupL() {
      return groupL;
   }

   @Nullable
   public String getHciVersion() {
      return hciVersion;
   }

   public List<String> getIt() {
      return it;
   }

   public List<HCIMapConfig> getMapLayerConfL() {
      return mapLayerConfL;
   }

   public List<HCIOperator> getOpL() {
      return opL;
   }

   @Nullable
   public String getPlanrtTS() {
      return planrtTS;
   }

   public List<HCIPoolInfo> getPoolInfoL() {
      return poolInfoL;
   }

   public List<HCIPropertyPair> getPropL() {
      return propL;
   }

   public List<HCIRegion> getRegL() {
      return regL;
   }

   @Nullable
   public String getSD() {
      return sD;
   }

   @Nullable
   public String getST() {
      return sT;
   }

   @Nullable
   public String getServerVersion() {
      return serverVersion;
   }

   public void setClientVersion(String clientVersion) {
      this.clientVersion = clientVersion;
   }

   public void setCommon(HCICommon common) {
      this.common = common;
   }

   public void setConGrpL(List<HCIConnectionScoreGroup> conGrpL) {
      this.conGrpL = conGrpL;
   }

   /**
    * Stores the argument without a check, so null replaces the UNKNOWN default.
    */
   public void setEnc(HCIPlandataEncoding enc) {
      this.enc = enc;
   }

   public void setEuspRegL(List<HCIEuSpiritRegion> euspRegL) {
      this.euspRegL = euspRegL;
   }

   public void setFpB(String fpB) {
      this.fpB = fpB;
   }

   public void setFpE(String fpE) {
      this.fpE = fpE;
   }

   public void setGroupL(HCIGroupInfo groupL) {
      this.groupL = groupL;
   }

   public void setHciVersion(String hciVersion) {
      this.hciVersion = hciVersion;
   }

   public void setIt(List<String> it) {
      this.it = it;
   }

   public void setMapLayerConfL(List<HCIMapConfig> mapLayerConfL) {
      this.mapLayerConfL = mapLayerConfL;
   }

   public void setOpL(List<HCIOperator> opL) {
      this.opL = opL;
   }

   public void setPlanrtTS(String planrtTS) {
      this.planrtTS = planrtTS;
   }

   public void setPoolInfoL(List<HCIPoolInfo> poolInfoL) {
      this.poolInfoL = poolInfoL;
   }

   public void setPropL(List<HCIPropertyPair> propL) {
      this.propL = propL;
   }

   /**
    * Replaces the list reference; a null argument makes getRegL return null despite having no
    * Nullable mark.
    */
   public void setRegL(List<HCIRegion> regL) {
      this.regL = regL;
   }

   public void setSD(String sD) {
      this.sD = sD;
   }

   public void setST(String sT) {
      this.sT = sT;
   }

   public void setServerVersion(String serverVersion) {
      this.serverVersion = serverVersion;
   }

}
