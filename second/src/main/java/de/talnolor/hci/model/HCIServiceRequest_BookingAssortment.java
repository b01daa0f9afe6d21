/*
 * Request body holding three optional strings: date, flags and supplier. All three start null and
 * every getter is marked Nullable. Each field carries Expose, so a Gson instance that filters on
 * that annotation still includes them.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIServiceRequest_BookingAssortment extends HCIServiceRequest {
    @Expose
    private String date;
    @Expose
    private String flags;
    @Expose
    private String supplier;

    @Nullable
    public String getDate() {
        return this.date;
    }

    @Nullable
    public String getFlags() {
        return this.flags;
    }

    @Nullable
    public String getSupplier() {
        return this.supplier;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }
}
