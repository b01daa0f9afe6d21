/*
 * Describes a pair made of a required stop and an optional dirStop, with a bothDir flag that
 * starts false, matching its @DefaultValue annotation.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCISubscrStationPair {

    @DefaultValue("false")
    @Expose
    private Boolean bothDir = false;

    @Expose
    private HCILocation dirStop;

    @Expose
    private HCILocation stop;

    /**
     * get bothDir
     *
     * @return property value
     */
    public Boolean getBothDir() {
        return bothDir;
    }

    /**
     * get dirStop
     *
     * @return property value
     */
    @Nullable
    public HCILocation getDirStop() {
        return dirStop;
    }

    /**
     * get stop
     *
     * @return property value
     */
    public HCILocation getStop() {
        return stop;
    }

    /**
     * bothDir can be set to null here. After that, if (pair.getBothDir()) throws
     * NullPointerException on unboxing.
     */
    public void setBothDir(Boolean value) {
        this.bothDir = value;
    }

    public void setDirStop(HCILocation value) {
        this.dirStop = value;
    }

    public void setStop(@NonNull HCILocation value) {
        this.stop = value;
    }

}
