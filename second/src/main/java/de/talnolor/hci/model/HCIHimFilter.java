/*
 * Holds one filter entry as three Gson-exposed fields (a mode, a kind and a free-text value), each
 * read and written through plain accessors that do no checking.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIHimFilter {
    @Expose
    private HCIHimFilterMode mode;
    @Expose
    private HCIHimFilterType type;
    @Expose
    private String value;

    @Nullable
    public HCIHimFilterMode getMode() {
        return this.mode;
    }

    public HCIHimFilterType getType() {
        return this.type;
    }

    @Nullable
    public String getValue() {
        return this.value;
    }

    public void setMode(HCIHimFilterMode value) {
        this.mode = value;
    }

    public void setType(@NonNull HCIHimFilterType value) {
        this.type = value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
