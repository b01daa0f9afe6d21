package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * Ecological figures of a connection.
 */
public class HCIEco {

    /** carbon dioxide emitted, kilograms */
    @Expose
    private Double co2;

    public Double getCo2() {
        return co2;
    }

    public void setCo2(Double co2) {
        this.co2 = co2;
    }
}
