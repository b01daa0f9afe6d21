/*
 * Carries two exposed string fields, k and v, for Gson. Both setters declare non-null arguments,
 * though nothing here rejects a null or checks either value.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class HCIPropertyPair {

    @Expose
    private String k;

    @Expose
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
