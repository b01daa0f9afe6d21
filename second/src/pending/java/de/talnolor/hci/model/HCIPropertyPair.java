package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import app.core.json.annotations.JsonField;

public class HCIPropertyPair {

    @JsonField
    private String k;

    @JsonField
    private String v;

    public String getK() {
        return k;
    }

    public String getV() {
        return v;
    }

    public void setK(@NonNull String k) {
        this.k = k;
    }

    public void setV(@NonNull String v) {
        this.v = v;
    }

}
