/*
 * Carries an id string and an autosend flag for Gson mapping; both start null, and only the
 * setters are marked @NonNull.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class HCIConnectionGroupRequest {

    @Expose
    private String id;

    @Expose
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
