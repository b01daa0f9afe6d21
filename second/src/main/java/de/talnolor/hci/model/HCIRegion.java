/*
 * Names a region by an integer extId and a string name for Gson. Both setters declare non-null
 * arguments, and neither field has a default.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class HCIRegion {

    @Expose
    private Integer extId;

    @Expose
    private String name;

    public Integer getExtId() {
        return extId;
    }

    public String getName() {
        return name;
    }

    public void setExtId(@NonNull Integer extId) {
        this.extId = extId;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

}
