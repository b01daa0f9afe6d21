/*
 * Holds one error entry: a numeric code, a context string, an index and a puic number, all
 * Gson-exposed with plain accessors.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIHimMatchError {
    @DefaultValue("0")
    @Expose
    private Integer code = 0;
    @Expose
    private String ctx;
    @DefaultValue("0")
    @Expose
    private Integer idx = 0;
    @DefaultValue("0")
    @Expose
    private Integer puic = 0;

    public Integer getCode() {
        return this.code;
    }

    @Nullable
    public String getCtx() {
        return this.ctx;
    }

    public Integer getIdx() {
        return this.idx;
    }

    public Integer getPuic() {
        return this.puic;
    }

    public void setCode(Integer value) {
        this.code = value;
    }

    public void setCtx(String value) {
        this.ctx = value;
    }

    public void setIdx(Integer value) {
        this.idx = value;
    }

    public void setPuic(Integer value) {
        this.puic = value;
    }
}
