package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import app.core.json.annotations.JsonField;

public class HCIRegion {

    @JsonField
    private Integer extId;

    @JsonField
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
