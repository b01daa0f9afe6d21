/*
 * Holds a journey-graph reply made of a nullable common block, the two Integer lists
 * locStartEndRefL and locStopRefL, and a list of product graphs. All three lists begin empty, and
 * their setters keep the caller's list instance, so later changes to that list show through the
 * getters.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_JourneyGraph extends HCIServiceResult {

    @Expose private HCICommon common;
    @Expose private List<Integer> locStartEndRefL = new ArrayList<>();
    @Expose private List<HCIProductGraph> prodGraphL = new ArrayList<>();
    @Expose private List<Integer> locStopRefL = new ArrayList<>();

    @Nullable
    public HCICommon getCommon() { return common; }
    public void setCommon(HCICommon value) { common = value; }

    public List<Integer> getLocStartEndRefL() { return locStartEndRefL; }
    public void setLocStartEndRefL(List<Integer> value) { locStartEndRefL = value; }

    public List<HCIProductGraph> getProdGraphL() { return prodGraphL; }
    public void setProdGraphL(List<HCIProductGraph> value) { prodGraphL = value; }

    public List<Integer> getLocStopRefL() { return locStopRefL; }
    public void setLocStopRefL(List<Integer> value) { locStopRefL = value; }

}
