package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one annotation's messages and remark references for a range of polyline indices. The lists
 * start empty rather than null, but the setters accept any list.
 */
public class HCIAnnotationSegment {

    /**
     * List of messages involved
     * 
     */
    @Expose
    private List<HCIMessage> msgL = new ArrayList<HCIMessage>();

    /**
     * final polyline index
     * 
     */
    @Expose
    private Integer polyE;

    /**
     * initial polyline index
     * 
     */
    @Expose
    private Integer polyS;

    /**
     * List of remarks involved
     * 
     */
    @Expose
    private List<Integer> rRefL = new ArrayList<Integer>();

    /**
     * List of messages involved
     * 
     */
    public List<HCIMessage> getMsgL() {
        // Returns the live list, so changes by the caller show up in this segment.
        return msgL;
    }

    /**
     * final polyline index
     * 
     */
    public Integer getPolyE() {
        return polyE;
    }

    /**
     * initial polyline index
     * 
     */
    public Integer getPolyS() {
        // Null until set or deserialized. There is no default index.
        return polyS;
    }

    /**
     * List of remarks involved
     * 
     */
    public List<Integer> getRRefL() {
        // Returns the live list of remark indices, with no copy made.
        return rRefL;
    }

    /**
     * List of messages involved
     * 
     */
    public void setMsgL(List<HCIMessage> msgL) {
        this.msgL = msgL;
    }

    /**
     * final polyline index
     * 
     */
    public void setPolyE(@NonNull Integer polyE) {
        this.polyE = polyE;
    }

    /**
     * initial polyline index
     * 
     */
    public void setPolyS(@NonNull Integer polyS) {
        this.polyS = polyS;
    }

    /**
     * List of remarks involved
     * 
     */
    public void setRRefL(List<Integer> rRefL) {
        this.rRefL = rRefL;
    }

}
