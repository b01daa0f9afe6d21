/*
 * Holds an id, an Integer index, optional name and tile strings and a coordinate type, each field
 * tagged with the same @Versions value. The constructor sets type to HCICoordType.WGS_84, so
 * getType is non-null on a new view. id and index start null, and their @NonNull setters store any
 * argument without checking.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

public class HCIView {

    @Expose
    @Versions("RMV.3")
    private String id;
    @Expose
    @Versions("RMV.3")
    private Integer index;
    @Expose
    @Versions("RMV.3")
    private String name;
    @Expose
    @Versions("RMV.3")
    private String tile;
    @DefaultValue("WGS84")
    @Expose
    @Versions("RMV.3")
    private HCICoordType type;

    public HCIView() {
        this.type = HCICoordType.WGS_84;
    }

    public String getId() {
        return this.id;
    }

    public Integer getIndex() {
        return this.index;
    }

    @Nullable
    public String getName() {
        return this.name;
    }

    @Nullable
    public String getTile() {
        return this.tile;
    }

    public HCICoordType getType() {
        return this.type;
    }

    public void setId(@NonNull final String id) {
        this.id = id;
    }

    /**
     * index is a boxed Integer, so getIndex returns null until this is called and unboxing before
     * then throws NullPointerException.
     */
    public void setIndex(@NonNull final Integer index) {
        this.index = index;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setTile(final String tile) {
        this.tile = tile;
    }

    public void setType(final HCICoordType type) {
        this.type = type;
    }

}
