package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.a;
import g.a.y.c0.b;

public class HCIHimMatchError {
    @a("0")
    @b
    private Integer code = 0;
    @b
    private String ctx;
    @a("0")
    @b
    private Integer idx = 0;
    @a("0")
    @b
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

    /**
     * Accepts null, which replaces the 0 default and makes the getter return null.
     */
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
