/*
 * Carries a one-field search request: three lists of Integer references plus a type from
 * HCIOneFieldSearchRequestType, all marked with Expose for Gson. The lists start empty, while type
 * stays null until setType is called.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIOneFieldSearchRequest
{

    @Expose private List<Integer> arrLocRefL = new ArrayList<Integer>();
    @Expose private List<Integer> depLocRefL = new ArrayList<Integer>();
    @Expose private List<Integer> viaLocRefL = new ArrayList<Integer>();
    @Expose private HCIOneFieldSearchRequestType type;

    /**
     * Returns the live field rather than a copy, so adding to it changes this request.
     */
    public List<Integer> getArrLocRefL() {
        return arrLocRefL;
    }

    public List<Integer> getDepLocRefL() {
        return depLocRefL;
    }

    public HCIOneFieldSearchRequestType getType() {
        return type;
    }

    public List<Integer> getViaLocRefL() {
        return viaLocRefL;
    }

    public void setArrLocRefL(List<Integer> arrLocRefL) {
        this.arrLocRefL = arrLocRefL;
    }

    public void setDepLocRefL(List<Integer> depLocRefL) {
        this.depLocRefL = depLocRefL;
    }

    /**
     * NonNull is only a hint for lint and tools; nothing here checks the argument at runtime, so
     * null is still stored.
     */
    public void setType(@NonNull HCIOneFieldSearchRequestType type) {
        this.type = type;
    }

    public void setViaLocRefL(List<Integer> viaLocRefL) {
        this.viaLocRefL = viaLocRefL;
    }

}
