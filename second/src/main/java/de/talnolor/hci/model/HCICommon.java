/*
 * Groups every shared list of an HCI response in one object that Gson fills from JSON through the
 * exposed fields. Each list starts as an empty ArrayList, so a fresh instance or a response that
 * leaves a key out still gives a non-null, empty list. Getters hand back the stored list itself
 * and setters store the given reference. Callers therefore share one list with this object:
 * changes on either side are seen by both. A list becomes null only if a setter is given null or
 * the parsed JSON holds an explicit null for that key.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCICommon {

    /**
     * Starting with an empty list rather than null lets callers loop over or add to the result of
     * getCrdSysL without a null check.
     */
    @Expose
    private List<HCICoordSystem> crdSysL = new ArrayList<HCICoordSystem>();

    /**
     * Returns the live list, not a copy: on a new instance, getCrdSysL().add(x) makes a later
     * getCrdSysL().size() return 1.
     */
    public List<HCICoordSystem> getCrdSysL() {
        return crdSysL;
    }

    @Expose
    private List<HCIDirection> dirL = new ArrayList<HCIDirection>();

    public List<HCIDirection> getDirL() {
        return dirL;
    }

    @Expose
    private List<HCIEvent> evtL = new ArrayList<HCIEvent>();

    public List<HCIEvent> getEvtL() {
        return evtL;
    }

    @Expose
    private List<HCIExternalContent> extContL = new ArrayList<HCIExternalContent>();

    public List<HCIExternalContent> getExtContL() {
        return extContL;
    }

    /**
     * Along with subGraphL and viewL, this is one of the lists that carry the Versions annotation
     * in addition to Expose.
     */
    @Expose
    @Versions("RMV.3") 
    private List<HCIGraph> graphL = new ArrayList<HCIGraph>();

    public List<HCIGraph> getGraphL() {
        return graphL;
    }

    @Expose
    private List<HCIHimMessage> himL = new ArrayList<HCIHimMessage>();

    public List<HCIHimMessage> getHimL() {
        return himL;
    }

    @Expose
    private List<HCIHimMessageEdge> himMsgEdgeL = new ArrayList<HCIHimMessageEdge>();

    public List<HCIHimMessageEdge> getHimMsgEdgeL() {
        return himMsgEdgeL;
    }

    @Expose
    private List<HCIHimMessageEvent> himMsgEventL = new ArrayList<HCIHimMessageEvent>();

    public List<HCIHimMessageEvent> getHimMsgEventL() {
        return himMsgEventL;
    }

    @Expose
    private List<HCIHimMessageRegion> himMsgRegionL = new ArrayList<HCIHimMessageRegion>();

    public List<HCIHimMessageRegion> getHimMsgRegionL() {
        return himMsgRegionL;
    }

    @Expose
    private List<HCIIcon> icoL = new ArrayList<HCIIcon>();

    public List<HCIIcon> getIcoL() {
        return icoL;
    }

    @Expose
    private List<HCILayer> layerL = new ArrayList<HCILayer>();

    public List<HCILayer> getLayerL() {
        return layerL;
    }

    /**
     * Like every list here, locL is replaced as a whole by its setter or by parsing, never merged
     * with earlier entries.
     */
    @Expose
    private List<HCILocation> locL = new ArrayList<HCILocation>();

    public List<HCILocation> getLocL() {
        return locL;
    }

    @Expose
    private List<HCIMapLayer> mapLayerL = new ArrayList<HCIMapLayer>();

    public List<HCIMapLayer> getMapLayerL() {
        return mapLayerL;
    }

    @Expose
    private List<HCIOperator> opL = new ArrayList<HCIOperator>();

    public List<HCIOperator> getOpL() {
        return opL;
    }

    @Expose
    private List<HCIPolyline> polyL = new ArrayList<HCIPolyline>();

    public List<HCIPolyline> getPolyL() {
        return polyL;
    }

    @Expose
    private List<HCIProduct> prodL = new ArrayList<HCIProduct>();

    public List<HCIProduct> getProdL() {
        return prodL;
    }

    @Expose
    private List<HCIProvider> prvL = new ArrayList<HCIProvider>();

    public List<HCIProvider> getPrvL() {
        return prvL;
    }

    @Expose
    private List<HCIRemark> remL = new ArrayList<HCIRemark>();

    public List<HCIRemark> getRemL() {
        return remL;
    }

    @Expose
    private List<HCIRevitalizedLocation> revLocL = new ArrayList<HCIRevitalizedLocation>();

    public List<HCIRevitalizedLocation> getRevLocL() {
        return revLocL;
    }

    @Expose
    private List<HCISimpleTrainCompositionCar> stcCarL = new ArrayList<HCISimpleTrainCompositionCar>();

    public List<HCISimpleTrainCompositionCar> getStcCarL() {
        return stcCarL;
    }

    @Expose
    private List<HCISimpleTrainCompositionGroup> stcGrpL = new ArrayList<HCISimpleTrainCompositionGroup>();

    public List<HCISimpleTrainCompositionGroup> getStcGrpL() {
        return stcGrpL;
    }

    /**
     * stcLiL and stcLiOrL hold the same element type but are kept apart under different JSON keys,
     * so entries must be read from the list that matches the key.
     */
    @Expose
    private List<HCISimpleTrainCompositionLegendItem> stcLiL = new ArrayList<HCISimpleTrainCompositionLegendItem>();

    public List<HCISimpleTrainCompositionLegendItem> getStcLiL() {
        return stcLiL;
    }

    /**
     * A separate list from stcLiL; putting an item in one does not add it to the other.
     */
    @Expose
    private List<HCISimpleTrainCompositionLegendItem> stcLiOrL = new ArrayList<HCISimpleTrainCompositionLegendItem>();

    public List<HCISimpleTrainCompositionLegendItem> getStcLiOrL() {
        return stcLiOrL;
    }

    @Expose
    private List<HCISimpleTrainCompositionOutput> stcOL = new ArrayList<HCISimpleTrainCompositionOutput>();

    public List<HCISimpleTrainCompositionOutput> getStcOL() {
        return stcOL;
    }

    /**
     * Carries the same Versions tag as graphL and viewL; when the JSON omits it, the list stays
     * empty.
     */
    @Expose
    @Versions("RMV.3") 
    private List<HCISubGraph> subGraphL = new ArrayList<HCISubGraph>();

    public List<HCISubGraph> getSubGraphL() {
        return subGraphL;
    }

    @Expose
    private List<HCITrainCompositionCT> tcctL = new ArrayList<HCITrainCompositionCT>();

    public List<HCITrainCompositionCT> getTcctL() {
        return tcctL;
    }

    @Expose
    private List<HCITrainCompositionG> tcgL = new ArrayList<HCITrainCompositionG>();

    public List<HCITrainCompositionG> getTcgL() {
        return tcgL;
    }

    @Expose
    private List<HCITrainCompositionOC> tcocL = new ArrayList<HCITrainCompositionOC>();

    public List<HCITrainCompositionOC> getTcocL() {
        return tcocL;
    }

    @Expose
    private List<HCITrainCompositionPD> tcpdL = new ArrayList<HCITrainCompositionPD>();

    public List<HCITrainCompositionPD> getTcpdL() {
        return tcpdL;
    }

    @Expose
    private List<HCITrainCompositionTC> tctcL = new ArrayList<HCITrainCompositionTC>();

    public List<HCITrainCompositionTC> getTctcL() {
        return tctcL;
    }

    @Expose
    private List<HCIUrl> urlL = new ArrayList<HCIUrl>();

    public List<HCIUrl> getUrlL() {
        return urlL;
    }

    @Expose
    @Versions("RMV.3") 
    private List<HCIView> viewL = new ArrayList<HCIView>();

    public List<HCIView> getViewL() {
        return viewL;
    }

    /**
     * Stores the caller's list as is: if myList is passed here and then added to, getCrdSysL shows
     * the new entry. Passing null makes getCrdSysL return null.
     */
    public void setCrdSysL(List<HCICoordSystem> crdSysL) {
        this.crdSysL = crdSysL;
    }

    public void setDirL(List<HCIDirection> dirL) {
        this.dirL = dirL;
    }

    public void setEvtL(List<HCIEvent> evtL) {
        this.evtL = evtL;
    }

    public void setExtContL(List<HCIExternalContent> extContL) {
        this.extContL = extContL;
    }

    public void setGraphL(List<HCIGraph> graphL) {
        this.graphL = graphL;
    }

    public void setHimL(List<HCIHimMessage> himL) {
        this.himL = himL;
    }

    public void setHimMsgEdgeL(List<HCIHimMessageEdge> himMsgEdgeL) {
        this.himMsgEdgeL = himMsgEdgeL;
    }

    public void setHimMsgEventL(List<HCIHimMessageEvent> himMsgEventL) {
        this.himMsgEventL = himMsgEventL;
    }

    public void setHimMsgRegionL(List<HCIHimMessageRegion> himMsgRegionL) {
        this.himMsgRegionL = himMsgRegionL;
    }

    public void setIcoL(List<HCIIcon> icoL) {
        this.icoL = icoL;
    }

    public void setLayerL(List<HCILayer> layerL) {
        this.layerL = layerL;
    }

    /**
     * Replaces the whole location list; any list taken earlier from getLocL is no longer the one
     * this object holds.
     */
    public void setLocL(List<HCILocation> locL) {
        this.locL = locL;
    }

    public void setMapLayerL(List<HCIMapLayer> mapLayerL) {
        this.mapLayerL = mapLayerL;
    }

    public void setOpL(List<HCIOperator> opL) {
        this.opL = opL;
    }

    public void setPolyL(List<HCIPolyline> polyL) {
        this.polyL = polyL;
    }

    public void setProdL(List<HCIProduct> prodL) {
        this.prodL = prodL;
    }

    public void setPrvL(List<HCIProvider> prvL) {
        this.prvL = prvL;
    }

    public void setRemL(List<HCIRemark> remL) {
        this.remL = remL;
    }

    public void setRevLocL(List<HCIRevitalizedLocation> revLocL) {
        this.revLocL = revLocL;
    }

    public void setStcCarL(List<HCISimpleTrainCompositionCar> stcCarL) {
        this.stcCarL = stcCarL;
    }

    public void setStcGrpL(List<HCISimpleTrainCompositionGroup> stcGrpL) {
        this.stcGrpL = stcGrpL;
    }

    public void setStcLiL(List<HCISimpleTrainCompositionLegendItem> stcLiL) {
        this.stcLiL = stcLiL;
    }

    public void setStcLiOrL(List<HCISimpleTrainCompositionLegendItem> stcLiOrL) {
        this.stcLiOrL = stcLiOrL;
    }

    public void setStcOL(List<HCISimpleTrainCompositionOutput> stcOL) {
        this.stcOL = stcOL;
    }

    /**
     * Like the other setters, this does no null or copy handling, so later changes to subGraphL
     * are shared.
     */
    public void setSubGraphL(List<HCISubGraph> subGraphL) {
        this.subGraphL = subGraphL;
    }

    public void setTcctL(List<HCITrainCompositionCT> tcctL) {
        this.tcctL = tcctL;
    }

    public void setTcgL(List<HCITrainCompositionG> tcgL) {
        this.tcgL = tcgL;
    }

    public void setTcocL(List<HCITrainCompositionOC> tcocL) {
        this.tcocL = tcocL;
    }

    public void setTcpdL(List<HCITrainCompositionPD> tcpdL) {
        this.tcpdL = tcpdL;
    }

    public void setTctcL(List<HCITrainCompositionTC> tctcL) {
        this.tctcL = tctcL;
    }

    public void setUrlL(List<HCIUrl> urlL) {
        this.urlL = urlL;
    }

    /**
     * After this call getViewL returns exactly the reference passed here.
     */
    public void setViewL(List<HCIView> viewL) {
        this.viewL = viewL;
    }

}
