/*
 * Pairs a polyline group with the integer prodX as an exposed Gson data object. polyG may be
 * absent and its getter is marked nullable, while the prodX setter declares a non-null argument.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIProductGraph {

    @Expose
    private HCIPolylineGroup polyG;

    @Expose
    private Integer prodX;

    @Nullable
    public HCIPolylineGroup getPolyG() {
        return polyG;
    }

    public Integer getProdX() {
        return prodX;
    }

    public void setPolyG(HCIPolylineGroup polyG) {
        this.polyG = polyG;
    }

    public void setProdX(@NonNull Integer prodX) {
        this.prodX = prodX;
    }

}
