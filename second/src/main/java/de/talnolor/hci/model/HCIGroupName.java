/*
 * Pairs two Gson-mapped strings, lang and name. Both stay null until set, and the NonNull setter
 * marks are lint hints only.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class HCIGroupName {

    @Expose
    private String lang;

    @Expose
    private String name;

    /**
     * Returns null if lang was never filled, despite the NonNull setter.
     */
    public String getLang() {
        return lang;
    }

    public String getName() {
        return name;
    }

    public void setLang(@NonNull String value) {
        this.lang = value;
    }

    public void setName(@NonNull String value) {
        this.name = value;
    }

}
