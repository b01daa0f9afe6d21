package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCILayer {

    /**
     * Number of annotations in this layer.
     */
    @Expose
    @DefaultValue("0")
    private Integer annoCnt = 0;

    @Expose
    private String id;

    @Expose
    @DefaultValue("0")
    private Integer index = 0;

    /**
     * Label of the layer.
     */
    @Expose
    private String name;

    /**
     * May return null if a null was set, despite the 0 default.
     */
    public Integer getAnnoCnt() {
        return annoCnt;
    }

    public String getId() {
        return id;
    }

    public Integer getIndex() {
        return index;
    }

    /**
     * Returns the Label of the layer.
     *
     * @return
     */
    public String getName() {
        return name;
    }

    public void setAnnoCnt(Integer annoCnt) {
        this.annoCnt = annoCnt;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    /**
     * Sets the Label of the layer.
     *
     * @param name
     */
    public void setName(@NonNull String name) {
        this.name = name;
    }

}
