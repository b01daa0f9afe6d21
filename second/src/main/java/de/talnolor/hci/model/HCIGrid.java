/*
 * Describes a grid through a content type, column and row counts, an optional title and a list of
 * HCIGridItem objects, all mapped by Gson and reached through plain getters and setters.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIGrid {

    /**
     * No default: getType returns null on a fresh grid or when the JSON lacks the key, even though
     * setType is marked NonNull.
     */
    @Expose
    private HCIGridContentType type;

    @Expose
    private Integer nCols;

    @Expose
    private Integer nRows;

    @Expose
    private String title;

    /**
     * Nothing ties the item count to nCols times nRows. For example, nCols 3 and nRows 2 with only
     * four items are stored as they are, so code that lays out cells must handle a mismatch.
     */
    @Expose
    private List<HCIGridItem> itemL = new ArrayList<>();

    public List<HCIGridItem> getItemL() {
        return itemL;
    }

    public Integer getNCols() {
        return nCols;
    }

    public Integer getNRows() {
        return nRows;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public HCIGridContentType getType() {
        return type;
    }

    public void setItemL(@NonNull List<HCIGridItem> value) {
        this.itemL = value;
    }

    public void setNCols(@NonNull Integer value) {
        this.nCols = value;
    }

    public void setNRows(@NonNull Integer value) {
        this.nRows = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setType(@NonNull HCIGridContentType value) {
        this.type = value;
    }

}
