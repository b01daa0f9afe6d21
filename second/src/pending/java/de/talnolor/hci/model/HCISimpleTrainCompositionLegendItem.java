package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import lib.json.mapping.annotations.JsonField;

public class HCISimpleTrainCompositionLegendItem {

    @JsonField
    private String id;

    @JsonField
    private String refersTo;

    @JsonField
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
