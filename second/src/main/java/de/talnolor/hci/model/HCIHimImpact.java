/*
 * Carries one impact record as Gson-exposed fields: two text fields, a product code and three
 * Integer values, with plain getters and setters that do no checking. Every field carries the same
 * eight version tags in @Versions; only products lists them in a different order.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

public class HCIHimImpact {
    @Expose
    @Versions({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2", "POSTAUTO.3", "POSTAUTO.4", "POSTAUTO.5", "POSTAUTO.6", "POSTAUTO.8", "HCSS.1.11"})
    private String addImpact;
    @Expose
    @Versions({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2", "POSTAUTO.3", "POSTAUTO.4", "POSTAUTO.5", "POSTAUTO.6", "POSTAUTO.8", "HCSS.1.11"})
    private Integer icoX;
    @Expose
    @Versions({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2", "POSTAUTO.3", "POSTAUTO.4", "POSTAUTO.5", "POSTAUTO.6", "POSTAUTO.8", "HCSS.1.11"})
    private String impact;
    @Expose
    @Versions({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2", "POSTAUTO.3", "POSTAUTO.4", "POSTAUTO.5", "POSTAUTO.6", "POSTAUTO.8", "HCSS.1.11"})
    private Integer prio;
    @Expose
    @Versions({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2", "POSTAUTO.3", "POSTAUTO.4", "POSTAUTO.5", "POSTAUTO.6", "POSTAUTO.8", "HCSS.1.11"})
    private String prodCode;
    @Expose
    @Versions({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2", "HCSS.1.11", "POSTAUTO.3", "POSTAUTO.4", "POSTAUTO.5", "POSTAUTO.6", "POSTAUTO.8"})
    private Integer products;

    @Nullable
    public String getAddImpact() {
        return this.addImpact;
    }

    public Integer getIcoX() {
        return this.icoX;
    }

    @Nullable
    public String getImpact() {
        return this.impact;
    }

    public Integer getPrio() {
        return this.prio;
    }

    @Nullable
    public String getProdCode() {
        return this.prodCode;
    }

    public Integer getProducts() {
        return this.products;
    }

    public void setAddImpact(String value) {
        this.addImpact = value;
    }

    /**
     * The Integer setters ask for non-null while the String setters take null; the annotation only
     * guides tools, and nothing here rejects a null at runtime.
     */
    public void setIcoX(@NonNull Integer value) {
        this.icoX = value;
    }

    public void setImpact(String value) {
        this.impact = value;
    }

    public void setPrio(@NonNull Integer value) {
        this.prio = value;
    }

    public void setProdCode(String value) {
        this.prodCode = value;
    }

    public void setProducts(@NonNull Integer value) {
        this.products = value;
    }
}
