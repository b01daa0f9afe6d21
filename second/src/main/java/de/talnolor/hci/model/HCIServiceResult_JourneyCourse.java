/*
 * Holds a journey-course reply made of a nullable common block, a journey list, date and time
 * strings, a list of edge polyline groups plus one main polyline group, the Integers crdSysX and
 * layerX, and a geo rectangle. Only jnyL and edgePolys start as empty lists, and every other field
 * is null until set, so the matching getters are @Nullable.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_JourneyCourse extends HCIServiceResult {

    @Expose private HCICommon common;
    @Expose private List<HCIJourney> jnyL = new ArrayList<>();
    @Expose private String date;
    @Expose private String time;
    @Expose private List<HCIPolylineGroup> edgePolys = new ArrayList<>();
    @Expose private HCIPolylineGroup mainPoly;
    /**
     * Boxed Integer rather than int, so an absent value reads as null instead of 0.
     */
    @Expose private Integer crdSysX;
    @Expose private Integer layerX;
    @Expose private HCIGeoRect rect;

    @Nullable
    public HCICommon getCommon() { return common; }
    public void setCommon(HCICommon value) { common = value; }

    public List<HCIJourney> getJnyL() { return jnyL; }
    public void setJnyL(List<HCIJourney> value) { jnyL = value; }

    @Nullable
    public String getDate() { return date; }
    public void setDate(String value) { date = value; }

    @Nullable
    public String getTime() { return time; }
    public void setTime(String value) { time = value; }

    public List<HCIPolylineGroup> getEdgePolys() { return edgePolys; }
    public void setEdgePolys(List<HCIPolylineGroup> value) { edgePolys = value; }

    @Nullable
    public HCIPolylineGroup getMainPoly() { return mainPoly; }
    public void setMainPoly(HCIPolylineGroup value) { mainPoly = value; }

    @Nullable
    public Integer getCrdSysX() { return crdSysX; }
    public void setCrdSysX(Integer value) { crdSysX = value; }

    @Nullable
    public Integer getLayerX() { return layerX; }
    public void setLayerX(Integer value) { layerX = value; }

    @Nullable
    public HCIGeoRect getRect() { return rect; }
    public void setRect(HCIGeoRect value) { rect = value; }

}
