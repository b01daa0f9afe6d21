/*
 * Holds one rating entry with a key, a val and a cnt for Gson. The constructor sets cnt to -1, the
 * same as its @DefaultValue, so an entry whose JSON lacks cnt reports -1 rather than null, while
 * key and val stay null until set.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIRatingValue {

    @DefaultValue("-1")
    @Expose
    private Integer cnt;

    @Expose
    private HCIRatingKey key;

    @Expose
    private Integer val;

    public HCIRatingValue() {
        cnt = -1;
    }

    public Integer getCnt() {
        return cnt;
    }

    public HCIRatingKey getKey() {
        return key;
    }

    public Integer getVal() {
        return val;
    }

    public void setCnt(Integer cnt) {
        this.cnt = cnt;
    }

    public void setKey(@NonNull HCIRatingKey key) {
        this.key = key;
    }

    public void setVal(@NonNull Integer val) {
        this.val = val;
    }

}
