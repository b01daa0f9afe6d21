package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.a;
import g.a.y.c0.b;

import java.util.ArrayList;
import java.util.List;

/**
 * A ServerInfo reply contains generic, non-user-specific information about the HCI server
 * and the connected backend.
 */
public class HCIServiceResult_ServerInfo extends HCIServiceResult {
   
   /**
    * Every field is annotated b. Field names must match the keys in the reply.
    */
   @b
   private HCICommon common;
   
   @b
   private HCIGroupInfo groupL;
   
   @b
   private List<HCIMapConfig> mapLayerConfL = new ArrayList<>();
   
   @b
   private String planrtTS;
   
   @b
   private List<HCIOperator> opL = new ArrayList<>();
   
   @b
   private List<HCIEuSpiritRegion> euspRegL = new ArrayList<>();
   
   /**
    * The name it stands as is. Like the other lists, it starts empty, so its getter does not
    * return null unless null is set.
    */
   @b
   private List<String> it = new ArrayList<>();
   
   @b
   private List<HCIPropertyPair> propL = new ArrayList<>();
   
   @b
   private List<HCIConnectionScoreGroup> conGrpL = new ArrayList<>();
   
   @b
   private List<HCIPoolInfo> poolInfoL = new ArrayList<>();
   
   /**
    * Defaults to UNKNOWN both by the initializer and by the a annotation, so getEnc is not null
    * unless null is set.
    */
   @a("UNKNOWN")
   @b
   private HCIPlandataEncoding enc = HCIPlandataEncoding.UNKNOWN;
   
   @b
   private String fpB;
   
   @b
   private String fpE;
   
   @b
   private String clientVersion;
   
   @b
   private String serverVersion;
   
   /**
    * sD and sT are strings, so the getters return them without parsing.
    */
   @b
   private String sD;
   
   @b
   private String sT;
   
   @b
   private String hciVersion;
   
   /** 
    * List of all supported regions */
   @b
   private List<HCIRegion> regL = new ArrayList<>();

   @Nullable
   public String getClientVersion() {
      return clientVersion;
   }

   @Nullable
   public HCICommon getCommon() {
      return common;
   }

   public List<HCIConnectionScoreGroup> getConGrpL() {
      return conGrpL;
   }

   /**
    * Not marked Nullable because the field starts as UNKNOWN.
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

   /**
    * Keeps the caller's list itself, and null replaces the empty default.
    */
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
