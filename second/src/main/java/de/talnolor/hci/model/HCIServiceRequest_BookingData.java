/*
 * Request body with two string ids: rid, whose setter marks its argument NonNull, and the optional
 * cid. Both start null, so getRid returns null until setRid is called, even though it carries no
 * Nullable mark.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIServiceRequest_BookingData extends HCIServiceRequest {
    @Expose
    private String cid;
    @Expose
    private String rid;

    @Nullable
    public String getCid() {
        return this.cid;
    }

    public String getRid() {
        return this.rid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setRid(@NonNull String rid) {
        this.rid = rid;
    }
}
