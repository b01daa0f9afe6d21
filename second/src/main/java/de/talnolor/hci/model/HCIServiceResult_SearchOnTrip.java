/*
 * Holds the decoded SearchOnTrip reply with the same eighteen fields and types as
 * HCIServiceResult_Reconstruction, declared in a different order, and also implements
 * HCIServiceResult_GenericTripSearch. Every accessor carries Override, so each matches a method
 * declared in a supertype, and code can read or fill this result through that interface type. Each
 * getter returns its field directly and each setter overwrites it, with no checks, copies or
 * derived values. The data sits in a shared block plus two parallel out and ret groups of score
 * groups, connections, global messages and context strings.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains the results of SearchOnTrip (the updated journey and associated additional request information).
 */
public class HCIServiceResult_SearchOnTrip extends HCIServiceResult implements HCIServiceResult_GenericTripSearch {
   
   /**
    * No initialiser, so it is null until assigned, matching the Nullable mark on getCommon.
    */
   @Expose
   private HCICommon common;
   
   /** 
    * available timestamp iOS */
   @DefaultValue("0")
   @Expose
   @Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
   private Integer bfIOSTS = 0;
   
   /** 
    * available timestamp Android */
   @DefaultValue("0")
   @Expose
   @Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
   private Integer bfATS = 0;
   
   @Expose
   private String fpB;
   
   @Expose
   private String fpE;
   
   /**
    * All list fields start as empty ArrayLists, so a freshly created result never hands out a null
    * list until a setter stores one.
    */
   @Expose
   private List<HCIConnectionScoreGroup> outConGrpL = new ArrayList<>();
   
   @Expose
   private List<HCIConnection> outConL = new ArrayList<>();
   
   @Expose
   private List<HCIMessage> outGlobMsgL = new ArrayList<>();
   
   @Expose
   private String outCtxScrB;
   
   @Expose
   private String outCtxScrF;
   
   /**
    * Declared apart from retCtxScrB, but the two are handled identically: opaque strings with no
    * parsing or checks here.
    */
   @Expose
   private String retCtxScrF;
   
   @Expose
   private List<HCIConnectionScoreGroup> retConGrpL = new ArrayList<>();
   
   @Expose
   private List<HCIConnection> retConL = new ArrayList<>();
   
   @Expose
   private List<HCIMessage> retGlobMsgL = new ArrayList<>();
   
   @Expose
   private String retCtxScrB;
   
   @Expose
   private HCITariffResult trfRes;
   
   @Expose
   private String planrtTS;
   
   @Expose
   @Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
   private HCISOTContext sotCtxt;

   /**
    * Returns the boxed Integer, 0 for a new instance; after setBfATS(null) it returns null, and
    * auto-unboxing that into an int throws NullPointerException.
    */
   @Override
   public Integer getBfATS() {
      return bfATS;
   }

   @Override
   public Integer getBfIOSTS() {
      return bfIOSTS;
   }

   /**
    * The Nullable marks tell callers using the interface which values may be absent; the list
    * getters carry none because their fields start as empty lists.
    */
   @Nullable
   @Override
   public HCICommon getCommon() {
      return common;
   }

   @Nullable
   @Override
   public String getFpB() {
      return fpB;
   }

   @Nullable
   @Override
   public String getFpE() {
      return fpE;
   }

   /**
    * Hands out the live list, not a copy, so a caller that adds or removes connection groups
    * changes this result directly.
    */
   @Override
   public List<HCIConnectionScoreGroup> getOutConGrpL() {
      return outConGrpL;
   }

   @Override
   public List<HCIConnection> getOutConL() {
      return outConL;
   }

   @Nullable
   @Override
   public String getOutCtxScrB() {
      return outCtxScrB;
   }

   @Nullable
   @Override
   public String getOutCtxScrF() {
      return outCtxScrF;
   }

   @Override
   public List<HCIMessage> getOutGlobMsgL() {
      return outGlobMsgL;
   }

   @Nullable
   @Override
   public String getPlanrtTS() {
      return planrtTS;
   }

   /**
    * Same live-list behaviour as the out group.
    */
   @Override
   public List<HCIConnectionScoreGroup> getRetConGrpL() {
      return retConGrpL;
   }

   @Override
   public List<HCIConnection> getRetConL() {
      return retConL;
   }

   @Nullable
   @Override
   public String getRetCtxScrB() {
      return retCtxScrB;
   }

   @Nullable
   @Override
   public String getRetCtxScrF() {
      return retCtxScrF;
   }

   @Override
   public List<HCIMessage> getRetGlobMsgL() {
      return retGlobMsgL;
   }

   @Nullable
   @Override
   public HCISOTContext getSotCtxt() {
      return sotCtxt;
   }

   @Nullable
   @Override
   public HCITariffResult getTrfRes() {
      return trfRes;
   }

   /**
    * Stores the argument as given; null is accepted and replaces the initial 0.
    */
   @Override
   public void setBfATS(Integer bfATS) {
      this.bfATS = bfATS;
   }

   @Override
   public void setBfIOSTS(Integer bfIOSTS) {
      this.bfIOSTS = bfIOSTS;
   }

   @Override
   public void setCommon(HCICommon common) {
      this.common = common;
   }

   @Override
   public void setFpB(String fpB) {
      this.fpB = fpB;
   }

   @Override
   public void setFpE(String fpE) {
      this.fpE = fpE;
   }

   /**
    * Replaces the reference itself; a null argument is stored as-is, after which getOutConGrpL
    * returns null even though it has no Nullable mark.
    */
   @Override
   public void setOutConGrpL(List<HCIConnectionScoreGroup> outConGrpL) {
      this.outConGrpL = outConGrpL;
   }

   @Override
   public void setOutConL(List<HCIConnection> outConL) {
      this.outConL = outConL;
   }

   @Override
   public void setOutCtxScrB(String outCtxScrB) {
      this.outCtxScrB = outCtxScrB;
   }

   @Override
   public void setOutCtxScrF(String outCtxScrF) {
      this.outCtxScrF = outCtxScrF;
   }

   @Override
   public void setOutGlobMsgL(List<HCIMessage> outGlobMsgL) {
      this.outGlobMsgL = outGlobMsgL;
   }

   @Override
   public void setPlanrtTS(String planrtTS) {
      this.planrtTS = planrtTS;
   }

   /**
    * Same reference replacement as setOutConGrpL, for the ret group.
    */
   @Override
   public void setRetConGrpL(List<HCIConnectionScoreGroup> retConGrpL) {
      this.retConGrpL = retConGrpL;
   }

   @Override
   public void setRetConL(List<HCIConnection> retConL) {
      this.retConL = retConL;
   }

   @Override
   public void setRetCtxScrB(String retCtxScrB) {
      this.retCtxScrB = retCtxScrB;
   }

   @Override
   public void setRetCtxScrF(String retCtxScrF) {
      this.retCtxScrF = retCtxScrF;
   }

   @Override
   public void setRetGlobMsgL(List<HCIMessage> retGlobMsgL) {
      this.retGlobMsgL = retGlobMsgL;
   }

   /**
    * Keeps the caller's object by reference, so later changes to it are visible through
    * getSotCtxt.
    */
   @Override
   public void setSotCtxt(HCISOTContext sotCtxt) {
      this.sotCtxt = sotCtxt;
   }

   @Override
   public void setTrfRes(HCITariffResult trfRes) {
      this.trfRes = trfRes;
   }

}
