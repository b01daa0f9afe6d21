/*
 * Bundles conId, ctx and a reconstruction behaviour for Gson. The constructor sets rBhv to OC, in
 * line with its @DefaultValue, so it stays non-null unless setRBhv is given null. ctx has a
 * non-null setter, and conId may be absent.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIReconstruction {

    @Expose
    private String conId;

    @Expose
    private String ctx;

    @DefaultValue("OC")
    @Expose
    private HCIReconstructionBehaviour rBhv;

    public HCIReconstruction() {
        rBhv = HCIReconstructionBehaviour.OC;
    }

    @Nullable
    public String getConId() {
        return conId;
    }

    public String getCtx() {
        return ctx;
    }

    public HCIReconstructionBehaviour getRBhv() {
        return rBhv;
    }

    public void setConId(String conId) {
        this.conId = conId;
    }

    public void setCtx(@NonNull String ctx) {
        this.ctx = ctx;
    }

    public void setRBhv(HCIReconstructionBehaviour rBhv) {
        this.rBhv = rBhv;
    }

}
