/*
 * Pairs a nullable common block with a list of messages for a search reply; the list starts empty,
 * and setMsgL stores the caller's list instance unchanged.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_HimSearch extends HCIServiceResult {

    @Expose private HCICommon common;
    @Expose private List<HCIHimMessage> msgL = new ArrayList<>();

    @Nullable
    public HCICommon getCommon() { return common; }
    public void setCommon(HCICommon value) { common = value; }

    public List<HCIHimMessage> getMsgL() { return msgL; }
    public void setMsgL(List<HCIHimMessage> value) { msgL = value; }

}
