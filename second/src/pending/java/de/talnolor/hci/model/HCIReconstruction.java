package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.json.annotations.DefaultValue;
import app.core.json.annotations.JsonField;

/**
 * rBhv defaults to OC; conId and ctx start null.
 */
public class HCIReconstruction {

    @JsonField
    private String conId;

    @JsonField
    private String ctx;

    @DefaultValue("OC")
    @JsonField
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
