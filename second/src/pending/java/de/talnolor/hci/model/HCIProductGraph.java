package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.json.annotations.JsonField;

/**
 * Links a polyline group to a product by index; prodX has no default and stays null until set.
 */
public class HCIProductGraph {

    @JsonField
    private HCIPolylineGroup polyG;

    @JsonField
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
