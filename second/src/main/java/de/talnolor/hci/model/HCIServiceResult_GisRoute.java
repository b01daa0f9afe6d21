/*
 * Pairs a nullable common block with a connection list for a route reply; the list starts empty,
 * and the setter stores the caller's list instance without copying.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_GisRoute extends HCIServiceResult {

    @Expose private HCICommon common;
    @Expose private List<HCIConnection> conL = new ArrayList<>();

    @Nullable
    public HCICommon getCommon() { return common; }
    public void setCommon(HCICommon value) { common = value; }

    public List<HCIConnection> getConL() { return conL; }
    public void setConL(List<HCIConnection> value) { conL = value; }

}
