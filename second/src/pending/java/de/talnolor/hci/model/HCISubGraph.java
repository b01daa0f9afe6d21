package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.json.mapping.annotations.Extension;
import lib.json.mapping.annotations.JsonField;

/**
 * Subgraph with a required id and index and an optional name, all mapped under the RMV.3
 * extension.
 */
public class HCISubGraph {

    @JsonField
    @Extension("RMV.3")
    private String id;

    @JsonField
    @Extension("RMV.3")
    private Integer index;

    @JsonField
    @Extension("RMV.3")
    private String name;

    public String getId() {
        return id;
    }

    /**
     * Stays null until set or mapped, despite setIndex requiring a non-null value.
     */
    public Integer getIndex() {
        return index;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setIndex(@NonNull Integer index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }
}
