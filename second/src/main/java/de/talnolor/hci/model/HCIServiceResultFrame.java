/*
 * Holds one result frame of a service response: an id, the method, a context string, an error code
 * with optional text, and the result payload. Only err has an initializer, HCIServiceError.OK, so
 * a frame whose error was never set reports OK. The other fields stay null until set, hence their
 * @Nullable getters. Every accessor reads or writes its field directly, with no checks.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIServiceResultFrame {

    @Expose
    private String ctx;
    @DefaultValue("OK")
    @Expose
    private HCIServiceError err = HCIServiceError.OK;
    @Expose
    private String errTxt;
    @Expose
    private String id;
    @Expose
    private HCIServiceMethod meth;
    @Expose
    private HCIServiceResult res;


    @Nullable
    public String getCtx() {
        return this.ctx;
    }

    public HCIServiceError getErr() {
        return this.err;
    }

    @Nullable
    public String getErrTxt() {
        return this.errTxt;
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    @Nullable
    public HCIServiceMethod getMeth() {
        return this.meth;
    }

    @Nullable
    public HCIServiceResult getRes() {
        return this.res;
    }


    public void setCtx(String ctx) {
        this.ctx = ctx;
    }

    public void setErr(HCIServiceError err) {
        this.err = err;
    }

    public void setErrTxt(String errTxt) {
        this.errTxt = errTxt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMeth(HCIServiceMethod meth) {
        this.meth = meth;
    }

    public void setRes(HCIServiceResult res) {
        this.res = res;
    }
}
