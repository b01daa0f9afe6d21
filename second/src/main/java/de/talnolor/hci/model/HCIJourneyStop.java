package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCIJourneyStop {



    @Expose
    private HCILocation mcp;
    @Expose
    private Integer locX;
    @Expose
    private HCIJourneyStopType type;
    @DefaultValue("false")
    @Expose
    private Boolean border = false;
    @Expose
    private String aTimeS;
    @Expose
    private String aTimeR;
    /**
     * The default here is true, unlike most flags in this class, which default to false. Code that
     * only tests for true will treat this stop as having the flag set until it is set to false.
     */
    @DefaultValue("true")
    @Expose
    private Boolean aOutS = true;
    @DefaultValue("true")
    @Expose
    private Boolean aOutR = true;
    @DefaultValue("false")
    @Expose
    private Boolean aCncl = false;
    @DefaultValue("false")
    @Expose
    private Boolean aPlatfCh = false;
    @DefaultValue("false")
    @Expose
    @Versions({
        "SBB.8",
        "SBB.9"
    })
    private Boolean aTimeSCh = false;
    @DefaultValue("0")
    @Expose
    private Integer aTZOffset = 0;
    @Expose
    private String aPlatfS;
    @Expose
    private String aPlatfR;
    @Expose
    private String aDirTxt;
    @DefaultValue("0")
    @Expose
    private Integer aDirGeo = 0;
    @Expose
    private String aDirFlg;
    @Expose
    private Integer aProdX;
    @DefaultValue("false")
    @Expose
    private Boolean aHide = false;
    @Expose
    @Versions({
        "ZVV.1",
        "ZVV.2",
        "DB.R18.06.b",
        "DB.R19.04.a"
    })
    private Integer aIconRX;
    @DefaultValue("false")
    @Expose
    private Boolean aCaS = false;
    @Expose
    private HCIJourneyProgType aProgType;
    @Expose
    private HCIJourneyStatistics aStat;
    @Expose
    private String dTimeS;
    @Expose
    private String dTimeR;
    @DefaultValue("true")
    @Expose
    private Boolean dInS = true;
    @DefaultValue("true")
    @Expose
    private Boolean dInR = true;
    @DefaultValue("false")
    @Expose
    private Boolean dCncl = false;
    @DefaultValue("false")
    @Expose
    private Boolean dPlatfCh = false;
    @DefaultValue("false")
    @Expose
    @Versions({
        "SBB.8",
        "SBB.9"
    })
    private Boolean dTimeSCh = false;
    @DefaultValue("0")
    @Expose
    private Integer dTZOffset = 0;
    /**
     * In the arrival block the S field is declared before the R field, but here the R field comes
     * first. Only the declaration order differs; the two fields are kept separately.
     */
    @Expose
    private String dPlatfR;
    @Expose
    private String dPlatfS;
    @Expose
    private String dDirTxt;
    @DefaultValue("0")
    @Expose
    private Integer dDirGeo = 0;
    @Expose
    private String dDirFlg;
    @Expose
    private Integer dProdX;
    @DefaultValue("false")
    @Expose
    private Boolean dHide = false;
    @Expose
    @Versions({
        "ZVV.1",
        "ZVV.2",
        "DB.R18.06.b",
        "DB.R19.04.a"
    })
    private Integer dIconRX;
    @DefaultValue("false")
    @Expose
    private Boolean dCaS = false;
    @Expose
    private HCIJourneyProgType dProgType;
    @Expose
    private HCIJourneyStatistics dStat;
    /**
     * This list starts out empty rather than null. Its getter returns the stored list itself, so
     * changes made by the caller affect this object. A list passed to the setter is stored as the
     * same reference, and passing null makes the getter return null.
     */
    @Expose
    private List<HCIMessage> msgL = new ArrayList<HCIMessage>();
    /**
     * This value has no default and stays null until it is set.
     */
    @Expose
    private Integer idx;
    @DefaultValue("false")
    @Expose
    private Boolean isAdd = false;
    @DefaultValue("false")
    @Expose
    private Boolean isImp = false;
    @Expose
    private HCITrainComposition aTrnCmpSX;
    @Expose
    private HCITrainComposition dTrnCmpSX;

    /**
     * 
     * @return
     *     The mcp
     */
    @Nullable
    public HCILocation getMcp() {
        return mcp;
    }

    /**
     * 
     * @param mcp
     *     The mcp
     */
    public void setMcp(HCILocation mcp) {
        this.mcp = mcp;
    }

    /**
     * 
     * @return
     *     The locX
     */
    @Nullable
    public Integer getLocX() {
        return locX;
    }

    /**
     * 
     * @param locX
     *     The locX
     */
    public void setLocX(Integer locX) {
        this.locX = locX;
    }

    /**
     * 
     * @return
     *     The type
     */
    @Nullable
    public HCIJourneyStopType getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(HCIJourneyStopType type) {
        this.type = type;
    }

    /**
     * 
     * @return
     *     The border
     */
    public Boolean getBorder() {
        // This getter is not marked @Nullable because the field starts as false. It can still
        // return null if setBorder(null) was called, and the same holds for every Boolean and
        // Integer getter in this class that has a default.
        return border;
    }

    /**
     * 
     * @param border
     *     The border
     */
    public void setBorder(Boolean border) {
        this.border = border;
    }

    /**
     * 
     * @return
     *     The aTimeS
     */
    @Nullable
    public String getATimeS() {
        return aTimeS;
    }

    /**
     * 
     * @param aTimeS
     *     The aTimeS
     */
    public void setATimeS(String aTimeS) {
        this.aTimeS = aTimeS;
    }

    /**
     * 
     * @return
     *     The aTimeR
     */
    @Nullable
    public String getATimeR() {
        return aTimeR;
    }

    /**
     * 
     * @param aTimeR
     *     The aTimeR
     */
    public void setATimeR(String aTimeR) {
        this.aTimeR = aTimeR;
    }

    /**
     * 
     * @return
     *     The aOutS
     */
    public Boolean getAOutS() {
        return aOutS;
    }

    /**
     * 
     * @param aOutS
     *     The aOutS
     */
    public void setAOutS(Boolean aOutS) {
        this.aOutS = aOutS;
    }

    /**
     * 
     * @return
     *     The aOutR
     */
    public Boolean getAOutR() {
        return aOutR;
    }

    /**
     * 
     * @param aOutR
     *     The aOutR
     */
    public void setAOutR(Boolean aOutR) {
        this.aOutR = aOutR;
    }

    /**
     * 
     * @return
     *     The aCncl
     */
    public Boolean getACncl() {
        return aCncl;
    }

    /**
     * 
     * @param aCncl
     *     The aCncl
     */
    public void setACncl(Boolean aCncl) {
        this.aCncl = aCncl;
    }

    /**
     * 
     * @return
     *     The aPlatfCh
     */
    public Boolean getAPlatfCh() {
        return aPlatfCh;
    }

    /**
     * 
     * @param aPlatfCh
     *     The aPlatfCh
     */
    public void setAPlatfCh(Boolean aPlatfCh) {
        this.aPlatfCh = aPlatfCh;
    }

    /**
     * 
     * @return
     *     The aTimeSCh
     */
    public Boolean getATimeSCh() {
        return aTimeSCh;
    }

    /**
     * 
     * @param aTimeSCh
     *     The aTimeSCh
     */
    public void setATimeSCh(Boolean aTimeSCh) {
        this.aTimeSCh = aTimeSCh;
    }

    /**
     * 
     * @return
     *     The aTZOffset
     */
    public Integer getATZOffset() {
        return aTZOffset;
    }

    /**
     * 
     * @param aTZOffset
     *     The aTZOffset
     */
    public void setATZOffset(Integer aTZOffset) {
        this.aTZOffset = aTZOffset;
    }

    /**
     * 
     * @return
     *     The aPlatfS
     */
    @Nullable
    public String getAPlatfS() {
        return aPlatfS;
    }

    /**
     * 
     * @param aPlatfS
     *     The aPlatfS
     */
    public void setAPlatfS(String aPlatfS) {
        this.aPlatfS = aPlatfS;
    }

    /**
     * 
     * @return
     *     The aPlatfR
     */
    @Nullable
    public String getAPlatfR() {
        return aPlatfR;
    }

    /**
     * 
     * @param aPlatfR
     *     The aPlatfR
     */
    public void setAPlatfR(String aPlatfR) {
        this.aPlatfR = aPlatfR;
    }

    /**
     * 
     * @return
     *     The aDirTxt
     */
    @Nullable
    public String getADirTxt() {
        return aDirTxt;
    }

    /**
     * 
     * @param aDirTxt
     *     The aDirTxt
     */
    public void setADirTxt(String aDirTxt) {
        this.aDirTxt = aDirTxt;
    }

    /**
     * 
     * @return
     *     The aDirGeo
     */
    public Integer getADirGeo() {
        return aDirGeo;
    }

    /**
     * 
     * @param aDirGeo
     *     The aDirGeo
     */
    public void setADirGeo(Integer aDirGeo) {
        this.aDirGeo = aDirGeo;
    }

    /**
     * 
     * @return
     *     The aDirFlg
     */
    @Nullable
    public String getADirFlg() {
        return aDirFlg;
    }

    /**
     * 
     * @param aDirFlg
     *     The aDirFlg
     */
    public void setADirFlg(String aDirFlg) {
        this.aDirFlg = aDirFlg;
    }

    /**
     * 
     * @return
     *     The aProdX
     */
    @Nullable
    public Integer getAProdX() {
        return aProdX;
    }

    /**
     * 
     * @param aProdX
     *     The aProdX
     */
    public void setAProdX(Integer aProdX) {
        this.aProdX = aProdX;
    }

    /**
     * 
     * @return
     *     The aHide
     */
    public Boolean getAHide() {
        return aHide;
    }

    /**
     * 
     * @param aHide
     *     The aHide
     */
    public void setAHide(Boolean aHide) {
        this.aHide = aHide;
    }

    /**
     * 
     * @return
     *     The aIconRX
     */
    @Nullable
    public Integer getAIconRX() {
        return aIconRX;
    }

    /**
     * 
     * @param aIconRX
     *     The aIconRX
     */
    public void setAIconRX(Integer aIconRX) {
        this.aIconRX = aIconRX;
    }

    /**
     * 
     * @return
     *     The aCaS
     */
    public Boolean getACaS() {
        return aCaS;
    }

    /**
     * 
     * @param aCaS
     *     The aCaS
     */
    public void setACaS(Boolean aCaS) {
        this.aCaS = aCaS;
    }

    /**
     * 
     * @return
     *     The aProgType
     */
    @Nullable
    public HCIJourneyProgType getAProgType() {
        return aProgType;
    }

    /**
     * 
     * @param aProgType
     *     The aProgType
     */
    public void setAProgType(HCIJourneyProgType aProgType) {
        this.aProgType = aProgType;
    }

    /**
     * 
     * @return
     *     The aStat
     */
    @Nullable
    public HCIJourneyStatistics getAStat() {
        return aStat;
    }

    /**
     * 
     * @param aStat
     *     The aStat
     */
    public void setAStat(HCIJourneyStatistics aStat) {
        this.aStat = aStat;
    }

    /**
     * 
     * @return
     *     The dTimeS
     */
    @Nullable
    public String getDTimeS() {
        return dTimeS;
    }

    /**
     * 
     * @param dTimeS
     *     The dTimeS
     */
    public void setDTimeS(String dTimeS) {
        this.dTimeS = dTimeS;
    }

    /**
     * 
     * @return
     *     The dTimeR
     */
    @Nullable
    public String getDTimeR() {
        return dTimeR;
    }

    /**
     * 
     * @param dTimeR
     *     The dTimeR
     */
    public void setDTimeR(String dTimeR) {
        this.dTimeR = dTimeR;
    }

    /**
     * 
     * @return
     *     The dInS
     */
    public Boolean getDInS() {
        return dInS;
    }

    /**
     * 
     * @param dInS
     *     The dInS
     */
    public void setDInS(Boolean dInS) {
        this.dInS = dInS;
    }

    /**
     * 
     * @return
     *     The dInR
     */
    public Boolean getDInR() {
        return dInR;
    }

    /**
     * 
     * @param dInR
     *     The dInR
     */
    public void setDInR(Boolean dInR) {
        this.dInR = dInR;
    }

    /**
     * 
     * @return
     *     The dCncl
     */
    public Boolean getDCncl() {
        return dCncl;
    }

    /**
     * 
     * @param dCncl
     *     The dCncl
     */
    public void setDCncl(Boolean dCncl) {
        this.dCncl = dCncl;
    }

    /**
     * 
     * @return
     *     The dPlatfCh
     */
    public Boolean getDPlatfCh() {
        return dPlatfCh;
    }

    /**
     * 
     * @param dPlatfCh
     *     The dPlatfCh
     */
    public void setDPlatfCh(Boolean dPlatfCh) {
        this.dPlatfCh = dPlatfCh;
    }

    /**
     * 
     * @return
     *     The dTimeSCh
     */
    public Boolean getDTimeSCh() {
        return dTimeSCh;
    }

    /**
     * 
     * @param dTimeSCh
     *     The dTimeSCh
     */
    public void setDTimeSCh(Boolean dTimeSCh) {
        this.dTimeSCh = dTimeSCh;
    }

    /**
     * 
     * @return
     *     The dTZOffset
     */
    public Integer getDTZOffset() {
        return dTZOffset;
    }

    /**
     * 
     * @param dTZOffset
     *     The dTZOffset
     */
    public void setDTZOffset(Integer dTZOffset) {
        this.dTZOffset = dTZOffset;
    }

    /**
     * 
     * @return
     *     The dPlatfR
     */
    @Nullable
    public String getDPlatfR() {
        return dPlatfR;
    }

    /**
     * 
     * @param dPlatfR
     *     The dPlatfR
     */
    public void setDPlatfR(String dPlatfR) {
        this.dPlatfR = dPlatfR;
    }

    /**
     * 
     * @return
     *     The dPlatfS
     */
    @Nullable
    public String getDPlatfS() {
        return dPlatfS;
    }

    /**
     * 
     * @param dPlatfS
     *     The dPlatfS
     */
    public void setDPlatfS(String dPlatfS) {
        this.dPlatfS = dPlatfS;
    }

    /**
     * 
     * @return
     *     The dDirTxt
     */
    @Nullable
    public String getDDirTxt() {
        return dDirTxt;
    }

    /**
     * 
     * @param dDirTxt
     *     The dDirTxt
     */
    public void setDDirTxt(String dDirTxt) {
        this.dDirTxt = dDirTxt;
    }

    /**
     * 
     * @return
     *     The dDirGeo
     */
    public Integer getDDirGeo() {
        return dDirGeo;
    }

    /**
     * 
     * @param dDirGeo
     *     The dDirGeo
     */
    public void setDDirGeo(Integer dDirGeo) {
        this.dDirGeo = dDirGeo;
    }

    /**
     * 
     * @return
     *     The dDirFlg
     */
    @Nullable
    public String getDDirFlg() {
        return dDirFlg;
    }

    /**
     * 
     * @param dDirFlg
     *     The dDirFlg
     */
    public void setDDirFlg(String dDirFlg) {
        this.dDirFlg = dDirFlg;
    }

    /**
     * 
     * @return
     *     The dProdX
     */
    @Nullable
    public Integer getDProdX() {
        return dProdX;
    }

    /**
     * 
     * @param dProdX
     *     The dProdX
     */
    public void setDProdX(Integer dProdX) {
        this.dProdX = dProdX;
    }

    /**
     * 
     * @return
     *     The dHide
     */
    public Boolean getDHide() {
        return dHide;
    }

    /**
     * 
     * @param dHide
     *     The dHide
     */
    public void setDHide(Boolean dHide) {
        this.dHide = dHide;
    }

    /**
     * 
     * @return
     *     The dIconRX
     */
    @Nullable
    public Integer getDIconRX() {
        return dIconRX;
    }

    /**
     * 
     * @param dIconRX
     *     The dIconRX
     */
    public void setDIconRX(Integer dIconRX) {
        this.dIconRX = dIconRX;
    }

    /**
     * 
     * @return
     *     The dCaS
     */
    public Boolean getDCaS() {
        return dCaS;
    }

    /**
     * 
     * @param dCaS
     *     The dCaS
     */
    public void setDCaS(Boolean dCaS) {
        this.dCaS = dCaS;
    }

    /**
     * 
     * @return
     *     The dProgType
     */
    @Nullable
    public HCIJourneyProgType getDProgType() {
        return dProgType;
    }

    /**
     * 
     * @param dProgType
     *     The dProgType
     */
    public void setDProgType(HCIJourneyProgType dProgType) {
        this.dProgType = dProgType;
    }

    /**
     * 
     * @return
     *     The dStat
     */
    @Nullable
    public HCIJourneyStatistics getDStat() {
        return dStat;
    }

    /**
     * 
     * @param dStat
     *     The dStat
     */
    public void setDStat(HCIJourneyStatistics dStat) {
        this.dStat = dStat;
    }

    /**
     * 
     * @return
     *     The msgL
     */
    public List<HCIMessage> getMsgL() {
        // Returns the stored list itself, not a copy. It is empty but never null unless
        // setMsgL(null) was called.
        return msgL;
    }

    /**
     * 
     * @param msgL
     *     The msgL
     */
    public void setMsgL(List<HCIMessage> msgL) {
        this.msgL = msgL;
    }

    /**
     * 
     * @return
     *     The idx
     */
    @Nullable
    public Integer getIdx() {
        return idx;
    }

    /**
     * 
     * @param idx
     *     The idx
     */
    public void setIdx(Integer idx) {
        this.idx = idx;
    }

    /**
     * 
     * @return
     *     The isAdd
     */
    public Boolean getIsAdd() {
        return isAdd;
    }

    /**
     * 
     * @param isAdd
     *     The isAdd
     */
    public void setIsAdd(Boolean isAdd) {
        this.isAdd = isAdd;
    }

    /**
     * 
     * @return
     *     The isImp
     */
    public Boolean getIsImp() {
        return isImp;
    }

    /**
     * 
     * @param isImp
     *     The isImp
     */
    public void setIsImp(Boolean isImp) {
        this.isImp = isImp;
    }

    /**
     * 
     * @return
     *     The aTrnCmpSX
     */
    @Nullable
    public HCITrainComposition getATrnCmpSX() {
        return aTrnCmpSX;
    }

    /**
     * 
     * @param aTrnCmpSX
     *     The aTrnCmpSX
     */
    public void setATrnCmpSX(HCITrainComposition aTrnCmpSX) {
        this.aTrnCmpSX = aTrnCmpSX;
    }

    /**
     * 
     * @return
     *     The dTrnCmpSX
     */
    @Nullable
    public HCITrainComposition getDTrnCmpSX() {
        return dTrnCmpSX;
    }

    /**
     * 
     * @param dTrnCmpSX
     *     The dTrnCmpSX
     */
    public void setDTrnCmpSX(HCITrainComposition dTrnCmpSX) {
        this.dTrnCmpSX = dTrnCmpSX;
    }

}
