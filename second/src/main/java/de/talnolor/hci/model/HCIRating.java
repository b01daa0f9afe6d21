/*
 * Describes one rating as a Gson data object made of several string fields, journey, location and
 * coordinate objects, and a list of HCIRatingValue entries. Every field except valueL starts null
 * and has a getter marked nullable. Only valueL is seeded by the constructor, with an empty list,
 * so a rating built without values still yields a list to iterate.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIRating {

    @Expose
    private String date;

    @Expose
    private String jid;

    @Expose
    private HCIJourney jny;

    @Expose
    private String lid;

    @Expose
    private HCILocation loc;

    @Expose
    private String time;

    @Expose
    private String uId;

    @Expose
    private HCICoord uPos;

    @Expose
    private List<HCIRatingValue> valueL;

    public HCIRating() {
        valueL = new ArrayList<>();
    }

    @Nullable
    public String getDate() {
        return date;
    }

    @Nullable
    public String getJid() {
        return jid;
    }

    @Nullable
    public HCIJourney getJny() {
        return jny;
    }

    @Nullable
    public String getLid() {
        return lid;
    }

    @Nullable
    public HCILocation getLoc() {
        return loc;
    }

    @Nullable
    public String getTime() {
        return time;
    }

    @Nullable
    public String getUId() {
        return uId;
    }

    @Nullable
    public HCICoord getUPos() {
        return uPos;
    }

    public List<HCIRatingValue> getValueL() {
        return valueL;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setJny(HCIJourney jny) {
        this.jny = jny;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setLoc(HCILocation loc) {
        this.loc = loc;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public void setUPos(HCICoord uPos) {
        this.uPos = uPos;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getValueL.
     * Passing null removes the empty-list default.
     */
    public void setValueL(List<HCIRatingValue> valueL) {
        this.valueL = valueL;
    }

}
