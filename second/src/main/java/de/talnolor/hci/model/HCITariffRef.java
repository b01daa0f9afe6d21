/*
 * Couples an HCITariffRefType with up to three Integer values: fareSetX, fareX and ticketX. Only
 * fareSetX and type have @NonNull setters, and getFareX and getTicketX are @Nullable, so callers
 * must check those two.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCITariffRef {

    @Expose
    private Integer fareSetX;
    @Expose
    private Integer fareX;
    @Expose
    private Integer ticketX;
    @Expose
    private HCITariffRefType type;

    public Integer getFareSetX() {
        return fareSetX;
    }

    @Nullable
    public Integer getFareX() {
        return fareX;
    }

    @Nullable
    public Integer getTicketX() {
        return ticketX;
    }

    public HCITariffRefType getType() {
        return type;
    }

    public void setFareSetX(@NonNull Integer value) {
        this.fareSetX = value;
    }

    public void setFareX(Integer value) {
        this.fareX = value;
    }

    public void setTicketX(Integer value) {
        this.ticketX = value;
    }

    public void setType(@NonNull HCITariffRefType value) {
        this.type = value;
    }

}
