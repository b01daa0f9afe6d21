/*
 * Names one subgraph by id, integer index and optional name. All three fields carry the RMV.3
 * @Versions tag beside @Expose.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.Versions;
import com.google.gson.annotations.Expose;

public class HCISubGraph {

    @Expose
    @Versions("RMV.3")
    private String id;

    @Expose
    @Versions("RMV.3")
    private Integer index;

    @Expose
    @Versions("RMV.3")
    private String name;

    /**
     * Returns null until setId or Gson fills the field, even though setId asks for a non-null
     * value; getIndex behaves the same way.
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
