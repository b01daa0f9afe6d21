package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.Serialized;

public class HCIConnectionGroupRequest {

    @Serialized
    private String id;

    @Serialized
    private Boolean autosend;

    public Boolean getAutosend() {
        return autosend;
    }

    public String getId() {
        return id;
    }

    public void setAutosend(@NonNull Boolean autosend) {
        this.autosend = autosend;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }
}
