package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.b;
import g.a.y.c0.c;

/**
 * All three fields are listed only for RMV.3; id and index have no default and are null until set.
 */
public class HCIGraph {

    @b
    @c({"RMV.3"})
    private Integer index;

    @b
    @c({"RMV.3"})
    private String id;

    @b
    @c({"RMV.3"})
    private String name;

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

    /**
     * The non-null marking is advisory only; nothing here rejects null.
     */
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
