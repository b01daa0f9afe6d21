/*
 * Carries one service call: the method to invoke, its request body, and optional configuration,
 * context and id values, each marked Expose for Gson. Nothing here ties meth to the concrete
 * HCIServiceRequest subtype held in req, so the caller picks a matching pair.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIServiceRequestFrame {
    @Expose
    private HCIRequestConfig cfg;
    @Expose
    private String ctx;
    @Expose
    private String id;
    @Expose
    private HCIServiceMethod meth;
    @Expose
    private HCIServiceRequest req;

    @Nullable
    public HCIRequestConfig getCfg() {
        return this.cfg;
    }

    @Nullable
    public String getCtx() {
        return this.ctx;
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    public HCIServiceMethod getMeth() {
        return this.meth;
    }

    public HCIServiceRequest getReq() {
        return this.req;
    }

    public void setCfg(HCIRequestConfig cfg) {
        this.cfg = cfg;
    }

    public void setCtx(String ctx) {
        this.ctx = ctx;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * meth and req are the only fields whose setters mark the argument NonNull. The androidx
     * annotations are hints and are not checked at run time; cfg, ctx and id may stay null.
     */
    public void setMeth(@NonNull HCIServiceMethod meth) {
        this.meth = meth;
    }

    public void setReq(@NonNull HCIServiceRequest req) {
        this.req = req;
    }
}
