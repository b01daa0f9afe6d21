package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.b;
import g.a.y.c0.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Details result that holds integer references in place of embedded objects.
 */
public class HCIServiceResult_HimDetails extends HCIServiceResult {

    @b private HCICommon common;
    /**
     * These integer lists hold references, presumably indexes into lists in the common block; each
     * starts empty.
     */
    @b private List<Integer> msgRefL = new ArrayList<>();
    @b private List<Integer> edgeRefL = new ArrayList<>();
    @b private List<Integer> regionRefL = new ArrayList<>();
    @b @c("DBNETZZUGRADAR.2") private String lastUpd;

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
