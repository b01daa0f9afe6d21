/*
 * Holds one legend entry of a simple train composition: an id, a refersTo string and a text, each
 * optional and copied as-is by Gson.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCISimpleTrainCompositionLegendItem {

    @Expose
    private String id;

    @Expose
    private String refersTo;

    @Expose
    private String text;

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getRefersTo() {
        return refersTo;
    }

    @Nullable
    public String getText() {
        return text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRefersTo(String refersTo) {
        this.refersTo = refersTo;
    }

    public void setText(String text) {
        this.text = text;
    }
}
