package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCILocation {

    @Expose
    private List<String> altNameL = new ArrayList<String>();

    /**
     * The child locations for meta stations (see meta attribute).
     */
    @Expose
    private List<HCILocation> childLocL = new ArrayList<HCILocation>();

    /**
     * The coordinates for the location.
     */
    @Expose
    private HCICoord crd;

    @Expose
    private List<HCICoord> crdAltL = new ArrayList<HCICoord>();

    /**
     * The description element is sent in conjunction with ADR stations. It indicates the meta
     * station's locality.
     */
    @Expose
    @Versions({"DUBAI.1", "DUBAI.2"})
    private String descr;

    /**
     * Follow-up location references for graph segment, if type=S.
     */
    @Expose
    private List<Integer> dirRefL = new ArrayList<Integer>();

    /**
     * The distance in meters to the reference station if this location object was retrieved using
     * HCIRequest.locationNearbyByCoord().
     */
    @Expose
    private Integer dist;

    /**
     * The duration of a location forecast for the location. Duration values are reported in
     * minutes. Positive values indicate that the forecast is valid for a specific point in time
     * (e.g. delayed arrival, or positively canceled train), whereas negative values indicate that
     * the forecast is valid for a location (e.g. passenger at platform).
     */
    @Expose
    @DefaultValue("0")
    private Integer dur = 0;

    /**
     * If true indicates that the LocationStop is a stop for finishing the journey. <br>
     */
    @Expose
    @DefaultValue("false")
    private Boolean entry = false;

    @Expose
    private List<Integer> entryLocL = new ArrayList<Integer>();

    /**
     * If true indicates that the location is a main mast.
     */
    @Expose
    @DefaultValue("false")
    private Boolean isMainMast = false;

    /**
     * If true indicates that the Location is preferred for view.
     */
    @Expose
    @DefaultValue("false")
    private Boolean isPref = false;

    /**
     * If true the station can be selected on the map.
     */
    @Expose
    @DefaultValue("true")
    private Boolean mapSelectable = true;

    /**
     * If true the location object represents a meta station (similar to House of Transport, Verbund
     * in DACH region).
     */
    @Expose
    @DefaultValue("false")
    private Boolean meta = false;

    /**
     * Meta information provided for a location, if host system supports MCP (mobile compute point).
     */
    @Expose
    private HCILocationMCPData mcpData;

    /**
     * The name will be returned using the current language supported by the TALNOLOR background
     * system.
     */
    @Expose
    private String name;

    /**
     * The alternative name of the station (e.g. long name, multilingual name etc.)
     */
    @Expose
    private String nameAlt;

    /**
     * The operational station identifier value to query other services or device type.
     */
    @Expose
    @Versions("NOKIA.1")
    private String poolId;

    @Expose
    private Integer prvX;

    /**
     * The state of the location.
     */
    @Expose
    private HCILocationState state;

    /**
     * Stop IDs; refers to the immediately adjacent entry elements.
     */
    @Expose
    private List<Integer> stopLocL = new ArrayList<Integer>();

    @Expose
    @Versions({"NVV.6.0", "POSTAUTO.5", "POSTAUTO.6", "POSTAUTO.8"})
    private HCITariffResult trfRes;

    @Expose
    @DefaultValue("U")
    private HCILocationType type = HCILocationType.U;

    /**
     * The user group can be transmitted for the current location object.
     */
    @Expose
    private List<HCIUser> userL = new ArrayList<HCIUser>();

    /**
     * Viewmode
     */
    @Expose
    private HCILocationViewMode vm;

    /**
     * Walking time.
     */
    @Expose
    @DefaultValue("0")
    private Integer wt = 0;

    /**
     * Indicates the preferred class of the product class. Typically used for highlighting purpose.
     */
    @Expose
    @DefaultValue("-1")
    private Integer pCls = -1;

    @Expose
    private List<HCIGrid> gridL = new ArrayList<HCIGrid>();

    /**
     * Message for the current location object.
     */
    @Expose
    private List<HCIMessage> msgL = new ArrayList<HCIMessage>();

    @Expose
    private String lid;

    @Expose
    private String eteId;

    /**
     * External id of the location.
     */
    @Expose
    private String extId;

    @Expose
    @Versions({"NVV.6.0", "POSTAUTO.5", "POSTAUTO.6", "POSTAUTO.8"})
    private List<HCITariffRef> ovwTrfRefL = new ArrayList<HCITariffRef>();

    @Expose
    private List<Integer> rRefL = new ArrayList<Integer>();

    @Expose
    private List<Integer> pRefL = new ArrayList<Integer>();

    @Expose
    private List<Integer> pSERefL = new ArrayList<Integer>();

    @Expose
    private List<HCILocationRoute> routeL = new ArrayList<HCILocationRoute>();

    /**
     * icon reference
     */
    @Expose
    private Integer icoX;

    /**
     * main mast location reference
     */
    @Expose
    private Integer mMastLocX;

    /**
     * Sets again the same defaults as the field initialisers (for example pCls -1, type U,
     * mapSelectable true). Both places must be changed together, or the field and the constructor
     * disagree.
     */
    public HCILocation() {
        super();
        this.dur = 0;
        this.entry = false;
        this.isMainMast = false;
        this.isPref = false;
        this.mapSelectable = true;
        this.meta = false;
        this.pCls = -1;
        this.type = HCILocationType.U;
        this.wt = 0;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getAltNameL() {
        return altNameL;
    }

    /**
     * Returns the companion objects, if this location object contains a meta station. In this case
     * members meta and childLocL must all be present.
     *
     * @return
     */
    public List<HCILocation> getChildLocL() {
        // Returns the live list; empty unless children were set or parsed.
        return childLocL;
    }

    /**
     * Returns the coordinates for the location.
     *
     * @return
     */
    @Nullable
    public HCICoord getCrd() {
        return crd;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<HCICoord> getCrdAltL() {
        return crdAltL;
    }

    /**
     * Returns the description element is sent in conjunction with ADR stations. It indicates the
     * meta station's locality.
     *
     * @return
     */
    @Nullable
    public String getDescr() {
        return descr;
    }

    /**
     * @return the dirRefL
     */
    public List<Integer> getDirRefL() {
        // Returns the live list, not a copy.
        return dirRefL;
    }

    /**
     * The distance in meters to the reference station if this location object was retrieved using
     * HCIRequest.locationNearbyByCoord().
     *
     * @return
     */
    @Nullable
    public Integer getDist() {
        return dist;
    }

    /**
     * The duration of a location forecast for the location.Duration values are reported in
     * minutes.Positive values indicate that the forecast is valid for a specific point in time
     * (e.g. delayed arrival, or positively canceled train), whereas negative values indicate that
     * the forecast is valid for a location (e.g. passenger at platform).
     *
     * @return
     */
    public Integer getDur() {
        // May be null if null was set. Per the field comment, the sign tells a point-in-time
        // forecast from one for a location, so 0 carries neither meaning.
        return dur;
    }

    /**
     * Boxed value; it can be null only if null was set.
     */
    public Boolean getEntry() {
        return entry;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Integer> getEntryLocL() {
        return entryLocL;
    }

    @Nullable
    public String getEteId() {
        return eteId;
    }

    /**
     * Returns the external id of the location.
     *
     * @return
     */
    @Nullable
    public String getExtId() {
        return extId;
    }

    /**
     * @return the gridL
     */
    public List<HCIGrid> getGridL() {
        // Returns the live list, not a copy.
        return gridL;
    }

    /**
     * Returns the icon reference.
     *
     * @return
     */
    @Nullable
    public Integer getIcoX() {
        return icoX;
    }

    /**
     * Boxed value, false by default; unboxing throws if null was set.
     */
    public Boolean getIsMainMast() {
        return isMainMast;
    }

    public Boolean getIsPref() {
        return isPref;
    }

    @Nullable
    public String getLid() {
        return lid;
    }

    @Nullable
    public Integer getMMastLocX() {
        return mMastLocX;
    }

    /**
     * Defaults to true, unlike the other flags here, which default to false.
     */
    public Boolean getMapSelectable() {
        return mapSelectable;
    }

    /**
     * @return the mcpData
     */
    @Nullable
    public HCILocationMCPData getMcpData() {
        return mcpData;
    }

    /**
     * Boxed value, false by default; unboxing throws if null was set.
     */
    public Boolean getMeta() {
        return meta;
    }

    /**
     * @return the msgL
     */
    public List<HCIMessage> getMsgL() {
        // Returns the live list, not a copy.
        return msgL;
    }

    /**
     * Returns the name.Name will be returned using the current language supported by the TALNOLOR
     * back system.
     *
     * @return
     */
    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getNameAlt() {
        return nameAlt;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<HCITariffRef> getOvwTrfRefL() {
        return ovwTrfRefL;
    }

    /**
     * -1 is the default when no preferred class is given, so it is not a valid class value.
     */
    public Integer getPCls() {
        return pCls;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Integer> getPRefL() {
        return pRefL;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Integer> getPSERefL() {
        return pSERefL;
    }

    @Nullable
    public String getPoolId() {
        return poolId;
    }

    @Nullable
    public Integer getPrvX() {
        return prvX;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Integer> getRRefL() {
        return rRefL;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<HCILocationRoute> getRouteL() {
        return routeL;
    }

    /**
     * Returns the state of the location.
     *
     * @return
     */
    @Nullable
    public HCILocationState getState() {
        return state;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Integer> getStopLocL() {
        return stopLocL;
    }

    @Nullable
    public HCITariffResult getTrfRes() {
        return trfRes;
    }

    /**
     * Returns the LocationType indicates the type of the current location object. The value is
     * derived from one of the following possible constants: U - Unknown / ALL / STOP P - Parking C
     * - POI A - Address
     *
     * @return
     */
    public HCILocationType getType() {
        // Defaults to U, not null.
        return type;
    }

    /**
     * The user group can be transmitted for the current location object.
     *
     * @return the userL
     */
    public List<HCIUser> getUserL() {
        // Returns the live list, not a copy.
        return userL;
    }

    @Nullable
    public HCILocationViewMode getVm() {
        return vm;
    }

    /**
     * Returns the walking time.
     *
     * @return
     */
    public Integer getWt() {
        // Defaults to 0; it may be null only if null was set.
        return wt;
    }

    /**
     * Stores the given list as is, including null.
     */
    public void setAltNameL(List<String> altNameL) {
        this.altNameL = altNameL;
    }

    /**
     * Sets the companion objects, if this location object contains a meta station. In this case
     * members meta and childLocL must all be present.
     *
     * @param childLocL
     */
    public void setChildLocL(List<HCILocation> childLocL) {
        // Stores the given list as is; nothing here checks that it agrees with meta.
        this.childLocL = childLocL;
    }

    /**
     * Sets the coordinates for the location.
     *
     * @param crd
     */
    public void setCrd(HCICoord crd) {
        this.crd = crd;
    }

    /**
     * Stores the given list as is, including null.
     */
    public void setCrdAltL(List<HCICoord> crdAltL) {
        this.crdAltL = crdAltL;
    }

    /**
     * Sets the description element is sent in conjunction with ADR stations. It indicates the meta
     * station's locality.
     *
     * @param descr
     */
    public void setDescr(String descr) {
        this.descr = descr;
    }

    /**
     * @param dirRefL the dirRefL to set
     */
    public void setDirRefL(List<Integer> dirRefL) {
        // Stores the given list as is, including null.
        this.dirRefL = dirRefL;
    }

    /**
     * Sets the distance in meters to the reference station if this location object was retrieved
     * using HCIRequest.locationNearbyByCoord().
     *
     * @param dist
     */
    public void setDist(Integer dist) {
        this.dist = dist;
    }

    /**
     * The duration of a location forecast for the location.Duration values are reported in
     * minutes.Positive values indicate that the forecast is valid for a specific point in time
     * (e.g. delayed arrival, or positively canceled train), whereas negative values indicate that
     * the forecast is valid for a location (e.g. passenger at platform).
     *
     * @param dur
     */
    public void setDur(Integer dur) {
        this.dur = dur;
    }

    public void setEntry(Boolean entry) {
        this.entry = entry;
    }

    /**
     * Stores the given list as is, including null.
     */
    public void setEntryLocL(List<Integer> entryLocL) {
        this.entryLocL = entryLocL;
    }

    public void setEteId(String eteId) {
        this.eteId = eteId;
    }

    /**
     * Sets the external id of the location.
     *
     * @param extId
     */
    public void setExtId(String extId) {
        this.extId = extId;
    }

    /**
     * @param gridL the gridL to set
     */
    public void setGridL(List<HCIGrid> gridL) {
        // Stores the given list as is, including null.
        this.gridL = gridL;
    }

    /**
     * Sets the icon reference.
     *
     * @param icoX
     */
    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    public void setIsMainMast(Boolean isMainMast) {
        this.isMainMast = isMainMast;
    }

    public void setIsPref(Boolean isPref) {
        this.isPref = isPref;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setMMastLocX(Integer mMastLocX) {
        this.mMastLocX = mMastLocX;
    }

    public void setMapSelectable(Boolean mapSelectable) {
        this.mapSelectable = mapSelectable;
    }

    /**
     * @param mcpData the mcpData to set
     */
    public void setMcpData(HCILocationMCPData mcpData) {
        this.mcpData = mcpData;
    }

    /**
     * Not tied to childLocL; callers must keep the two consistent themselves.
     */
    public void setMeta(Boolean meta) {
        this.meta = meta;
    }

    /**
     * @param msgL the msgL to set
     */
    public void setMsgL(List<HCIMessage> msgL) {
        // Stores the given list as is, including null.
        this.msgL = msgL;
    }

    /**
     * Sets the name.Name will be returned using the current language supported by the TALNOLOR back
     * system.
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setNameAlt(String nameAlt) {
        this.nameAlt = nameAlt;
    }

    /**
     * Stores the given list as is, including null.
     */
    public void setOvwTrfRefL(List<HCITariffRef> ovwTrfRefL) {
        this.ovwTrfRefL = ovwTrfRefL;
    }

    /**
     * Passing -1 gives back the value meaning no preferred class.
     */
    public void setPCls(Integer pCls) {
        this.pCls = pCls;
    }

    /**
     * Stores the given list as is, including null.
     */
    public void setPRefL(List<Integer> pRefL) {
        this.pRefL = pRefL;
    }

    /**
     * Stores the given list as is, including null.
     */
    public void setPSERefL(List<Integer> pSERefL) {
        this.pSERefL = pSERefL;
    }

    public void setPoolId(String poolId) {
        this.poolId = poolId;
    }

    public void setPrvX(Integer prvX) {
        this.prvX = prvX;
    }

    /**
     * Stores the given list as is, including null.
     */
    public void setRRefL(List<Integer> rRefL) {
        this.rRefL = rRefL;
    }

    /**
     * Stores the given list as is, including null.
     */
    public void setRouteL(List<HCILocationRoute> routeL) {
        this.routeL = routeL;
    }

    /**
     * Sets the state of the location.
     *
     * @param state
     */
    public void setState(HCILocationState state) {
        this.state = state;
    }

    /**
     * Stores the given list as is, including null.
     */
    public void setStopLocL(List<Integer> stopLocL) {
        this.stopLocL = stopLocL;
    }

    public void setTrfRes(HCITariffResult trfRes) {
        this.trfRes = trfRes;
    }

    /**
     * Sets the LocationType indicates the type of the current location object. The value is
     * derived from one of the following possible constants: U - Unknown / ALL / STOP P - Parking C
     * - POI A - Address
     *
     * @param type
     */
    public void setType(HCILocationType type) {
        // A null here replaces the U default with null.
        this.type = type;
    }

    /**
     * The user group can be transmitted for the current location object.
     *
     * @param userL the userL to set
     */
    public void setUserL(List<HCIUser> userL) {
        // Stores the given list as is, including null.
        this.userL = userL;
    }

    public void setVm(HCILocationViewMode vm) {
        this.vm = vm;
    }

    /**
     * Sets the walking time.
     *
     * @param wt
     */
    public void setWt(Integer wt) {
        this.wt = wt;
    }

}
