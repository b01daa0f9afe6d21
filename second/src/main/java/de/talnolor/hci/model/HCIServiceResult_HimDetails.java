/*
 * Carries a message-details reply made of a nullable common block, the three integer lists
 * msgRefL, edgeRefL and regionRefL, and a nullable lastUpd string. The lists begin empty, and each
 * setter stores the given list itself.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_HimDetails extends HCIServiceResult {

    @Expose private HCICommon common;
    @Expose private List<Integer> msgRefL = new ArrayList<>();
    @Expose private List<Integer> edgeRefL = new ArrayList<>();
    @Expose private List<Integer> regionRefL = new ArrayList<>();
    @Expose @Versions("DBNETZZUGRADAR.2") private String lastUpd;

    @Nullable
    public HCICommon getCommon() { return common; }
    public void setCommon(HCICommon value) { common = value; }

    public List<Integer> getMsgRefL() { return msgRefL; }
    public void setMsgRefL(List<Integer> value) { msgRefL = value; }

    public List<Integer> getEdgeRefL() { return edgeRefL; }
    public void setEdgeRefL(List<Integer> value) { edgeRefL = value; }

    public List<Integer> getRegionRefL() { return regionRefL; }
    public void setRegionRefL(List<Integer> value) { regionRefL = value; }

    @Nullable
    public String getLastUpd() { return lastUpd; }
    public void setLastUpd(String value) { lastUpd = value; }

}
