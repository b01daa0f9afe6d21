/*
 * Holds three Gson-mapped fields, all tagged with the single version label RMV.3, behind plain
 * getters and setters that neither check nor transform values.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

public class HCIGraph {

    @Expose
    @Versions({"RMV.3"})
    private Integer index;

    @Expose
    @Versions({"RMV.3"})
    private String id;

    @Expose
    @Versions({"RMV.3"})
    private String name;

    /**
     * Returns null until setId or the JSON supplies an id. The NonNull marks on the setters are
     * only lint hints, and nothing enforces them at runtime.
     */
    public String getId() {
        return id;
    }

    public Integer getIndex() {
        return index;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public void setId(@NonNull String value) {
        this.id = value;
    }

    public void setIndex(@NonNull Integer value) {
        this.index = value;
    }

    public void setName(String value) {
        this.name = value;
    }

}
